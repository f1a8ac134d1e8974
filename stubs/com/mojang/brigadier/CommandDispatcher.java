// Stand-in for the host, not its real code.
package com.mojang.brigadier;

import java.util.HashMap;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Holds the command tree; a command line is split on spaces and walked from the root.
 */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** (host) Runs one command line for the source; fails before any command runs on a bad line. */
    public int execute(String input, S source) throws CommandSyntaxException {
        String trimmed = input.trim();
        // Quoted words split here; Brigadier reads them whole.
        return root.run(trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+"), 0, source, new HashMap<>());
    }
}
