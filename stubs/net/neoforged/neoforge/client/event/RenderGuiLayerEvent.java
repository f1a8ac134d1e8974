// Stand-in for the host, not its real code.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public final class RenderGuiLayerEvent {
    private RenderGuiLayerEvent() {
    }

    /** Posted after a HUD layer is drawn. */
    public static final class Post {
        private final ResourceLocation name;
        private final GuiGraphics guiGraphics;

        public Post(ResourceLocation name, GuiGraphics guiGraphics) {
            this.name = name;
            this.guiGraphics = guiGraphics;
        }

        public ResourceLocation getName() {
            return name;
        }

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }
    }
}
