// Stand-in for Minecraft 1.17.1 (Yarn) net.minecraft.nbt.StringNbtReader: reads SNBT into an
// NbtCompound (see there for how values are kept).
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringNbtReader {
    private static final Pattern NUMBER = Pattern.compile("[-+]?(?:[0-9]+\\.?|[0-9]*\\.[0-9]+)(?:e[-+]?[0-9]+)?[bslfd]?", Pattern.CASE_INSENSITIVE);
    private final String text;
    private int pos;

    private StringNbtReader(String text) {
        this.text = text;
    }

    public static NbtCompound parse(String string) throws CommandSyntaxException {
        StringNbtReader reader = new StringNbtReader(string);
        NbtCompound compound = reader.readCompound();
        reader.skipSpace();
        if (reader.pos != string.length()) {
            throw reader.error("Unexpected trailing data");
        }
        return compound;
    }

    private NbtCompound readCompound() throws CommandSyntaxException {
        expect('{');
        NbtCompound compound = new NbtCompound();
        while (!peekIs('}')) {
            String key = peekIs('"') || peekIs('\'') ? readQuoted() : readUnquoted();
            if (key.isEmpty()) {
                throw error("Expected key");
            }
            expect(':');
            compound.entries.put(key, readValue());
            if (!peekIs(',')) {
                break;
            }
            pos++;
        }
        expect('}');
        return compound;
    }

    private Object readValue() throws CommandSyntaxException {
        if (peekIs('{')) {
            return readCompound();
        }
        if (peekIs('[')) {
            return readList();
        }
        if (peekIs('"') || peekIs('\'')) {
            return readQuoted();
        }
        String token = readUnquoted();
        if (token.isEmpty()) {
            throw error("Expected value");
        }
        if (token.equals("true") || token.equals("false")) {
            return (byte) (token.equals("true") ? 1 : 0);
        }
        // Leading-zero integers like 007 and exponents without a point like 1e5 become numbers
        // here; Minecraft's patterns keep both as strings.
        if (!NUMBER.matcher(token).matches()) {
            return token;
        }
        char suffix = Character.toLowerCase(token.charAt(token.length() - 1));
        String digits = Character.isLetter(suffix) ? token.substring(0, token.length() - 1) : token;
        try {
            return switch (suffix) {
                case 'b' -> Byte.parseByte(digits);
                case 's' -> Short.parseShort(digits);
                case 'l' -> Long.parseLong(digits);
                case 'f' -> Float.parseFloat(digits);
                case 'd' -> Double.parseDouble(digits);
                default -> digits.contains(".") || digits.toLowerCase().contains("e") ? (Object) Double.parseDouble(digits) : (Object) Integer.parseInt(digits);
            };
        } catch (NumberFormatException e) {
            return token;
        }
    }

    private List<Object> readList() throws CommandSyntaxException {
        expect('[');
        List<Object> list = new ArrayList<>();
        if (pos + 1 < text.length() && text.charAt(pos + 1) == ';' && "BIL".indexOf(text.charAt(pos)) >= 0) {
            list.add(text.substring(pos, pos + 2));
            pos += 2;
        }
        while (!peekIs(']')) {
            // Mixed element types are accepted here; Minecraft rejects a list whose elements
            // differ in type.
            list.add(readValue());
            if (!peekIs(',')) {
                break;
            }
            pos++;
        }
        expect(']');
        return list;
    }

    private String readQuoted() throws CommandSyntaxException {
        skipSpace();
        char quote = text.charAt(pos++);
        StringBuilder out = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            // Any character may follow a backslash here; Minecraft accepts only the quote or a
            // backslash and fails otherwise.
            if (c == '\\' && pos < text.length()) {
                out.append(text.charAt(pos++));
            } else if (c == quote) {
                return out.toString();
            } else {
                out.append(c);
            }
        }
        throw error("Unclosed quoted string");
    }

    private String readUnquoted() {
        skipSpace();
        int start = pos;
        // Accepts any Unicode letter or digit; Minecraft allows only ASCII ones besides ._+-.
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "._+-".indexOf(text.charAt(pos)) >= 0)) {
            pos++;
        }
        return text.substring(start, pos);
    }

    private boolean peekIs(char c) {
        skipSpace();
        return pos < text.length() && text.charAt(pos) == c;
    }

    private void expect(char c) throws CommandSyntaxException {
        if (!peekIs(c)) {
            throw error("Expected '" + c + "'");
        }
        pos++;
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private CommandSyntaxException error(String message) {
        return new CommandSyntaxException(message + " at: " + pos);
    }
}
