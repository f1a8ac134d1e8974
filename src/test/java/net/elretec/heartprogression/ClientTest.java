/*
 * Checks the client side of soul hearts through the shared TestHost server, where Dev is the
 * player this client plays as. The first test shows that the synced total reaches only Dev's
 * client and that leaving the world resets it. The others check that the sync payload survives its
 * stream codec and that the HUD stacks soul rows above the food bar. Each test that sets Dev's
 * soul hearts clears them at its end, so later tests start from zero.
 */
package net.elretec.heartprogression;

import static net.elretec.heartprogression.TestHost.console;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.elretec.heartprogression.client.data.ClientSoulHearts;
import net.elretec.heartprogression.network.SoulHeartsSyncPayload;

class ClientTest {
    private static final ResourceLocation FULL = ResourceLocation.parse("heartprogression:textures/gui/soul_heart.png");
    private static final ResourceLocation HALF = ResourceLocation.parse("heartprogression:textures/gui/soul_heart_half.png");

    @Test
    void soulHeartsReachOnlyTheirOwnClientAndLogoutClearsThem() {
        TestHost.SERVER.join("Other");
        console("heartprogression soul set Dev 5");
        console("heartprogression soul set Other 7");
        // Other's 7 never reach this client; the value seen is Dev's own 5.
        assertEquals(5, ClientSoulHearts.get());

        Minecraft.getInstance().leave();
        // Leaving the world drops the client's copy to 0, even though the server still stores 5
        // for Dev.
        assertEquals(0, ClientSoulHearts.get());
        // Back in the world, a change of max health pushes the stored total again.
        Minecraft.getInstance().join("Dev");
        console("heartprogression hearts reset Dev");
        assertEquals(5, ClientSoulHearts.get());
        // Clears Dev's soul hearts so the shared server hands the next test a player with none.
        console("heartprogression soul clear Dev");
    }

    @Test
    void payloadSurvivesItsCodec() {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        SoulHeartsSyncPayload.STREAM_CODEC.encode(buffer, new SoulHeartsSyncPayload(300));
        assertEquals(new SoulHeartsSyncPayload(300), SoulHeartsSyncPayload.STREAM_CODEC.decode(buffer));
        // No bytes are left over, so decode reads exactly what encode wrote for the int.
        assertEquals(0, buffer.readableBytes());
    }

    @Test
    void hudDrawsSoulRowsFromTheRowAboveTheFoodBar() {
        Minecraft minecraft = Minecraft.getInstance();
        console("heartprogression soul set Dev 21");
        List<Blit> blits = minecraft.renderFrame().getBlits();
        // Food bar at 240 - 39 = 201: ten full icons on the next row, 191, the half one a row above.
        assertEquals(201, minecraft.gui.getFoodRowY());
        // 21 half-hearts are ten full icons (20) plus one half icon, so there are 11 blits.
        assertEquals(11, blits.size());
        assertEquals(new Blit(FULL, 295, 191, 9, 9), blits.get(0));
        // Each icon sits 8 pixels left of the one before it, so the tenth is at 295 - 9 * 8 = 223.
        assertEquals(new Blit(FULL, 223, 191, 9, 9), blits.get(9));
        // The odd half-heart starts a new row 10 pixels higher, back at the first x of 295.
        assertEquals(new Blit(HALF, 295, 181, 9, 9), blits.get(10));
        // Two soul rows add 20 to the 49 that the frame takes up without soul hearts.
        assertEquals(39 + 10 + 20, minecraft.gui.rightHeight);

        console("heartprogression soul clear Dev");
        GuiGraphics frame = minecraft.renderFrame();
        assertEquals(List.of(), frame.getBlits());
        // With no soul hearts nothing is drawn and rightHeight stays at 49, which shows that the
        // extra 20 came only from the soul rows.
        assertEquals(49, minecraft.gui.rightHeight);
    }
}
