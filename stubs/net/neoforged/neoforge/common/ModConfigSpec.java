// Stand-in for the host, not its real code.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

/**
 * Integer settings in sections, read from a TOML file.
 */
public final class ModConfigSpec {
    private final List<IntValue> values;

    private ModConfigSpec(List<IntValue> values) {
        this.values = values;
    }

    /** (host) A missing key keeps its value; a value out of its range is brought to the nearest bound. */
    public void load(Path file) throws IOException {
        Config config;
        try (Reader reader = Files.newBufferedReader(file)) {
            config = new TomlParser().parse(reader);
        }
        for (IntValue value : values) {
            if (config.get(value.path) instanceof Number number) {
                value.set((int) Math.max(value.min, Math.min(value.max, number.longValue())));
            }
        }
    }

    public static final class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();

        /** Comments matter only in a written file, and this host writes none. */
        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            IntValue value = new IntValue(path, defaultValue, min, max);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static final class IntValue {
        private final List<String> path;
        private final int min;
        private final int max;
        private int value;

        private IntValue(List<String> path, int defaultValue, int min, int max) {
            this.path = path;
            this.value = defaultValue;
            this.min = min;
            this.max = max;
        }

        public Integer get() {
            return value;
        }

        public void set(Integer value) {
            this.value = value;
        }
    }
}
