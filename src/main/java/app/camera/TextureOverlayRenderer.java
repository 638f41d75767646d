/*
 * Draws host-supplied overlay content onto a Surface whose frames feed a SurfaceTexture bound to
 * the GL texture created by GlHelper. The constructor builds that chain once. drawOverlay paints a
 * frame on the canvas, posts it and latches it into the texture. drawFrame then draws the texture
 * with alpha blending. The shared lock keeps the latch and the draw from overlapping. Calling
 * drawOverlay before drawFrame shows the newest overlay, and release tears the chain down.
 */
package app.camera;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.GL_BLEND;
import static android.opengl.GLES20.GL_CULL_FACE;
import static android.opengl.GLES20.GL_DEPTH_TEST;
import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_ALPHA;
import static android.opengl.GLES20.glBindTexture;
import static android.opengl.GLES20.glBlendFunc;
import static android.opengl.GLES20.glDisable;
import static android.opengl.GLES20.glEnable;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.gl.GlHelper;
import app.logging.Logger;
import app.size.PreviewSize;
import app.texture.GlTexture;

/**
 * Handles overlay drawing via a {@link Surface}.
 */
public final class TextureOverlayRenderer {
    public static final Logger logger = new Logger(TextureOverlayRenderer.class.getSimpleName());

    public final OverlayHost host;

    /**
     * Guards updateTexImage in drawOverlay and glHelper.draw in drawFrame, so a draw inside this
     * class never runs while the texture's contents are being replaced.
     */
    public final Object lock = new Object();

    public GlHelper glHelper;
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public GlTexture glTexture;

    public TextureOverlayRenderer(OverlayHost host, PreviewSize previewSize) {
        this.host = host;

        glHelper = new GlHelper();

        // Binding the SurfaceTexture to glHelper's texture id makes every buffer posted to surface
        // arrive in that GL texture, which is sampled as an external OES texture.
        surfaceTexture = new SurfaceTexture(glHelper.texture.id);
        // Buffers are sized to the preview, so the canvas locked in drawOverlay has the preview's
        // pixel dimensions.
        surfaceTexture.setDefaultBufferSize(
                previewSize.width, previewSize.height
        );

        surface = new Surface(surfaceTexture);

        glTexture = new GlTexture(glHelper.texture.id, 2);
    }

    public void drawOverlay(OverlayTarget overlay) {
        try {
            Canvas canvas;
            // The host must also implement OverlayCanvasHost, otherwise this cast throws
            // ClassCastException.
            if (((OverlayCanvasHost) host).getHardwareCanvasEnabled()) {
                canvas = surface.lockHardwareCanvas();
            } else {
                canvas = surface.lockCanvas(null);
            }

            // Color 0 with CLEAR wipes the reused buffer to fully transparent, so only what the
            // host draws this time is visible.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            ((OverlayCanvasHost) host).draw(
                    overlay, canvas
            );

            surface.unlockCanvasAndPost(canvas);
        } catch (Surface.OutOfResourcesException exception) {
            logger.log(2, "Got Surface.OutOfResourcesException while drawing video overlays", exception);
        }

        // updateTexImage latches the newest posted buffer into the bound external texture. It
        // needs the GL context that owns the texture to be current on the calling thread.
        synchronized (lock) {
            glBindTexture(GL_TEXTURE_EXTERNAL_OES, glTexture.textureId);
            surfaceTexture.updateTexImage();
        }

        // Refreshes glHelper.textureTransform to the transform of the frame just latched.
        surfaceTexture.getTransformMatrix(glHelper.textureTransform);

    }

    /**
     * Each field is released and nulled at most once, so a second call does nothing. drawOverlay
     * and drawFrame must not be called after this.
     */
    public void release() {
        if (glTexture != null) {
            // Only unbinds the external texture target; it deletes nothing here.
            glBindTexture(GL_TEXTURE_EXTERNAL_OES, 0);
            glTexture = null;
        }

        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        if (surface != null) {
            surface.release();
            surface = null;
        }

        if (glHelper != null) {
            glHelper.release();
            glHelper = null;
        }
    }

    public void drawFrame(long t) {
        // Culling and depth testing are turned off so the overlay is drawn regardless of winding
        // order or existing depth values.
        glDisable(GL_CULL_FACE);
        glDisable(GL_DEPTH_TEST);

        // Standard alpha blending lets pixels left transparent by the clear in drawOverlay show
        // the frame already in the framebuffer.
        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

        synchronized (lock) {
            glHelper.draw();
        }
    }
}
