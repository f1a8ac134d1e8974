// Stand-in for the host, not its real code.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
    /** Runs the task on the receiving side's main thread. */
    void enqueueWork(Runnable task);
}
