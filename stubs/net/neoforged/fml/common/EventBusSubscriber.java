// Stand-in for the host, not its real code.
package net.neoforged.fml.common;

/**
 * Marks a class of listeners; this host scans for none, so the mod registers them itself.
 */
public @interface EventBusSubscriber {
    String modid();
}
