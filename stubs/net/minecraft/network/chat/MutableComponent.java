// Stand-in for the host, not its real code.
package net.minecraft.network.chat;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;

/**
 * Plain text or a translation key; styles do not show on a console, so they are not kept.
 */
public class MutableComponent implements Component {
    /**
     * The pattern stops at any quote, so escaped quotes and other JSON escapes in a value are not
     * read as a JSON parser reads them.
     */
    private static final Pattern LANG_ENTRY = Pattern.compile("\"([^\"]*)\"\\s*:\\s*\"([^\"]*)\"");
    private static Map<String, String> language;

    private final String text;
    private final boolean translatable;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        return this;
    }

    @Override
    public String getString() {
        return translatable ? language().getOrDefault(text, text) : text;
    }

    @Override
    public String toString() {
        return getString();
    }

    /** Reads every assets/<namespace>/lang/en_us.json in the classpath folders, as this project's runs have them. */
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL assets : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) {
                    if (!assets.getProtocol().equals("file")) {
                        continue;
                    }
                    List<Path> files;
                    try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                        files = namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList();
                    }
                    for (Path file : files) {
                        Matcher entry = LANG_ENTRY.matcher(Files.readString(file));
                        while (entry.find()) {
                            // A key found in more than one file keeps the value read last.
                            language.put(entry.group(1), entry.group(2));
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
        }
        return language;
    }
}
