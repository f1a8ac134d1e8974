// Stand-in for the host, not its real code.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * The one client of this JVM, playing in survival on a window of a fixed gui-scaled size.
 */
public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public GameMode gameMode;
    public final Options options = new Options();
    public final Gui gui = new Gui();
    private final Window window = new Window();

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    /** (host) This client enters the world as that player. */
    public void join(String name) {
        player = new LocalPlayer(new Level(true), name);
        gameMode = new GameMode();
    }

    /** (host) This client leaves the world. */
    public void leave() {
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        player = null;
        gameMode = null;
    }

    /** (host) Draws one frame of the HUD and returns what was drawn. */
    public GuiGraphics renderFrame() {
        GuiGraphics graphics = new GuiGraphics();
        gui.render(graphics, window.getGuiScaledHeight());
        return graphics;
    }

    public static final class Options {
        public boolean hideGui;
    }

    public static final class GameMode {
        /** This host plays in survival only. */
        public boolean canHurtPlayer() {
            return true;
        }
    }

    public static final class Window {
        public int getGuiScaledWidth() {
            // Fixed here; in Minecraft it follows the window size and gui scale.
            return 427;
        }

        public int getGuiScaledHeight() {
            return 240;
        }
    }
}
