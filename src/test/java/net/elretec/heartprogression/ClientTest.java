package net.elretec.heartprogression;

import static net.elretec.heartprogression.TestHost.console;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.resources.ResourceLocation;

class ClientTest {
    private static final ResourceLocation FULL = ResourceLocation.parse("heartprogression:textures/gui/soul_heart.png");
    private static final ResourceLocation HALF = ResourceLocation.parse("heartprogression:textures/gui/soul_heart_half.png");

    @Test
    void hudDrawsSoulRowsFromTheRowAboveTheFoodBar() {
        Minecraft minecraft = Minecraft.getInstance();
        console("heartprogression soul set Dev 21");
        List<Blit> blits = minecraft.renderFrame().getBlits();
        // Food bar at 240 - 39 = 201: ten full icons on the next row, 191, the half one a row above.
        assertEquals(201, minecraft.gui.getFoodRowY());
        assertEquals(11, blits.size());
        assertEquals(new Blit(FULL, 295, 191, 9, 9), blits.get(0));
        assertEquals(new Blit(FULL, 223, 191, 9, 9), blits.get(9));
        assertEquals(new Blit(HALF, 295, 181, 9, 9), blits.get(10));
        assertEquals(39 + 10 + 20, minecraft.gui.rightHeight);

        console("heartprogression soul clear Dev");
        GuiGraphics frame = minecraft.renderFrame();
        assertEquals(List.of(), frame.getBlits());
        assertEquals(49, minecraft.gui.rightHeight);
    }
}
