// Stand-in for the host, not its real code.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Parses one space-free word of a command line.
 */
public interface ArgumentType<T> {
    /**
     * Brigadier's parse reads a StringReader, not a word.
     */
    T parse(String word) throws CommandSyntaxException;
}
