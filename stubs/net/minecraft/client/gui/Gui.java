// Stand-in for the host, not its real code.
package net.minecraft.client.gui;

import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

/**
 * The right side of the HUD: each row is drawn at screen height minus rightHeight, which then rises by 10.
 */
public class Gui {
    public int rightHeight;
    private int foodRowY;

    /** (host) Draws the food bar on the lowest row, then posts the food layer's event. */
    public void render(GuiGraphics graphics, int screenHeight) {
        rightHeight = 39;
        foodRowY = screenHeight - rightHeight;
        rightHeight += 10;
        NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(VanillaGuiLayers.FOOD_LEVEL, graphics));
    }

    /** (host) */
    public int getFoodRowY() {
        return foodRowY;
    }
}
