// Stand-in for the host, not its real code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.ResourceLocation;

/**
 * Records each blit instead of drawing it; a texture missing from the classpath fails, as it would show.
 */
public class GuiGraphics {
    private final List<Blit> blits = new ArrayList<>();

    public void blit(RenderPipelines pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String path = "assets/" + texture.namespace() + "/" + texture.path();
        if (GuiGraphics.class.getClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing texture " + path);
        }
        blits.add(new Blit(texture, x, y, width, height));
    }

    /** (host) */
    public List<Blit> getBlits() {
        return blits;
    }

    public record Blit(ResourceLocation texture, int x, int y, int width, int height) {
    }
}
