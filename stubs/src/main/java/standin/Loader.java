// Stand-in host: Fabric Loader's part. Reads the mod's fabric.mod.json from the classpath, applies
// the mixins its mixin configs list ("mixins" and, on the client, "client"), then runs the "main"
// and then the "client" entrypoints.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
    private Loader() {
    }

    public static void load() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        Host.print("[loader] " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
        // Only plain string entries work here; Fabric Loader also takes objects with a config and
        // an environment.
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            String pkg = mixins.get("package").getAsString();
            for (String side : new String[]{"mixins", "client"}) {
                if (mixins.has(side)) {
                    for (JsonElement name : mixins.getAsJsonArray(side)) {
                        Mixins.apply(pkg + "." + name.getAsString());
                    }
                }
            }
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Entrypoints are plain class names here, and both lists must be present; Fabric Loader
        // also takes objects with an adapter and lets a list be left out.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            Host.print("[loader] main " + main.getAsString());
            ((ModInitializer) create(main.getAsString())).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            Host.print("[loader] client " + client.getAsString());
            ((ClientModInitializer) create(client.getAsString())).onInitializeClient();
        }
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(String resource) throws IOException {
        try (InputStream in = Loader.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("missing " + resource);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
