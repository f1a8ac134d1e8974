/*
 * Draws the soul half-heart count from ClientSoulHearts as icons on the right side of the HUD,
 * just after the vanilla food layer renders. Icons fill right to left in rows of ten that stack
 * upward. Each full icon stands for two half-hearts, and an odd count ends with one half icon.
 * Afterwards it raises the gui's right-side height, so right-hand layers drawn later sit above the
 * icons.
 */
package net.elretec.heartprogression.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.elretec.heartprogression.client.data.ClientSoulHearts;

public final class SoulHeartHudOverlay {

    private static final ResourceLocation FULL_ICON = ResourceLocation.parse("heartprogression:textures/gui/soul_heart.png");
    private static final ResourceLocation HALF_ICON = ResourceLocation.parse("heartprogression:textures/gui/soul_heart_half.png");
    private static final int ICON_SIZE = 9;
    private static final int ICON_SPACING = 8;
    private static final int ICONS_PER_ROW = 10;
    private static final int ROW_HEIGHT = 10;

    private SoulHeartHudOverlay() {
    }

    @SubscribeEvent
    public static void onRenderLayer(RenderGuiLayerEvent.Post event) {
        if (!event.getName().equals(VanillaGuiLayers.FOOD_LEVEL)) {
            return;
        }
        render(event.getGuiGraphics());
    }

    private static void render(GuiGraphics graphics) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null || minecraft.options.hideGui) {
            return;
        }
        if (player.isSpectator()) {
            return;
        }
        // canHurtPlayer being false skips drawing in game modes where the player takes no damage.
        if (minecraft.gameMode == null || !minecraft.gameMode.canHurtPlayer()) {
            return;
        }

        int halfHearts = ClientSoulHearts.get();
        if (halfHearts <= 0) {
            return;
        }

        Gui gui = minecraft.gui;
        int width = minecraft.getWindow().getGuiScaledWidth();
        int height = minecraft.getWindow().getGuiScaledHeight();

        int rightHeight = gui.rightHeight;
        // Rounds up so an odd count gets a final half icon: 5 half-hearts give 3 icons, and 23
        // icons need 3 rows.
        int icons = (halfHearts + 1) / 2;
        int rows = (icons + ICONS_PER_ROW - 1) / ICONS_PER_ROW;
        if (rows <= 0) {
            return;
        }
        int baseY = height - rightHeight;

        for (int iconIndex = 0; iconIndex < icons; iconIndex++) {
            int remainingHalfHearts = halfHearts - iconIndex * 2;
            // Only the last icon can get 1 here; with 5 half-hearts, icon 2 has 1 remaining and
            // uses the half texture.
            int halfForIcon = Math.min(2, Math.max(0, remainingHalfHearts));
            int row = iconIndex / ICONS_PER_ROW;
            int column = iconIndex % ICONS_PER_ROW;

            // Columns start 91 pixels right of centre and step left by 8, so neighbouring 9-pixel
            // icons overlap by one pixel.
            int x = width / 2 + 91 - column * ICON_SPACING - ICON_SIZE;
            int y = baseY - row * ROW_HEIGHT;

            ResourceLocation texture = halfForIcon == 1 ? HALF_ICON : FULL_ICON;
            graphics.blit(RenderPipelines.GUI_TEXTURED, texture, x, y, 0.0F, 0.0F, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
        }

        // Runs after the loop so the icons use the old offset as their base while later layers see
        // the raised one.
        gui.rightHeight += rows * ROW_HEIGHT;
    }
}
