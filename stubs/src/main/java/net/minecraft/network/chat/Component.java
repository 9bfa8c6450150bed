// Stands in for the game's Component, for running the mod here: translatable keys read
// assets/NAMESPACE/lang/en_us.json on the class path, else show the key.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();

    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public String getString() {
        if (!translatable) return text;
        String[] parts = text.split("\\.");
        // The game looks keys up in one table merged from every namespace's language files; this
        // stub reads only the en_us.json named by the key's second dot-separated part.
        Map<?, ?> language = parts.length > 1 ? LANGUAGES.computeIfAbsent(parts[1], Component::readLanguage) : Map.of();
        return language.get(text) instanceof String s ? s : text;
    }

    private static Map<?, ?> readLanguage(String namespace) {
        InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) return Map.of();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
