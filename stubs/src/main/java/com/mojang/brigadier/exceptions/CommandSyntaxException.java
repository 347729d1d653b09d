// Stand-in for brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException, thrown by the
// stand-in's SNBT reader.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Takes a plain message, unlike brigadier's constructor, which takes an exception type and a
     * Message.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
