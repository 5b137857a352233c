/*
 * Checks ShaderVerticalDisappear under Robolectric with GLES20 swapped for a recording shadow. One
 * test runs the effect through a sand tower's taps and an engine's updates; the other binds the
 * shader twice and compares the exact GL calls. The effect's time and flag are static, so the
 * first test clears them with setRuning(false) and the second sets time directly.
 */
package welnelix.andengine.shaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.engine.LimitedFPSEngine;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import welnelix.andengine.sprites.SpriteSandTower;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShaderVerticalDisappearTest.RecordingGLES20.class)
public class ShaderVerticalDisappearTest {

	/** Records the GL calls the shader makes; a uniform's location is 10 plus the order it was asked in. */
	@Implements(GLES20.class)
	public static class RecordingGLES20 extends ShadowGLES20 {
		/**
		 * Static, so they gather calls from the whole class; only the calls test reads them.
		 */
		static final List<String> calls = new ArrayList<String>();
		static final List<String> uniforms = new ArrayList<String>();

		@Implementation
		protected static void glBindAttribLocation(int program, int index, String name) { calls.add("attrib " + program + " " + index + " " + name); }
		@Implementation
		protected static int glGetUniformLocation(int program, String name) { uniforms.add(name); return 9 + uniforms.size(); }
		@Implementation
		protected static void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) { calls.add("matrix " + location + " " + Arrays.toString(value)); }
		@Implementation
		protected static void glUniform1i(int location, int x) { calls.add("int " + location + " " + x); }
		@Implementation
		protected static void glUniform1f(int location, float x) { calls.add("float " + location + " " + x); }
		@Implementation
		protected static void glEnableVertexAttribArray(int index) { calls.add("enable " + index); }
		@Implementation
		protected static void glDisableVertexAttribArray(int index) { calls.add("disable " + index); }
	}

	@Test
	public void tapInsideTheTowerRunsTheEffectUntilTimeTwo() {
		LimitedFPSEngine engine = new LimitedFPSEngine();
		ShaderVerticalDisappear.getInstance().setup(engine, 480, 800);
		ShaderVerticalDisappear.setRuning(false);
		// It spans x 190 to 290 and y 50 to 350.
		SpriteSandTower tower = new SpriteSandTower(240, 200, 100, 300, new TextureRegion(100, 300), null);
		assertSame(ShaderVerticalDisappear.getInstance(), tower.getShaderProgram());

		// 360 is above the top edge at 350, so the tap misses and the update after it leaves time
		// at 0.
		tower.touch(240, 360);
		engine.onUpdate(0.016f);
		assertFalse(ShaderVerticalDisappear.runed);
		assertEquals(0f, ShaderVerticalDisappear.time, 0f);

		// 285, 55 is just inside the lower right corner; the flag is set by the tap itself, before
		// any update.
		tower.touch(285, 55);
		assertTrue(ShaderVerticalDisappear.runed);
		for (int i = 0; i < 100; i++) {
			engine.onUpdate(0.016f);
		}
		tower.touch(240, 200);
		// 100 updates of 0.016 s are 1.6 s, yet time is 0.4, so it grows by a quarter of the
		// elapsed seconds; the second inside tap did not reset it.
		assertEquals(0.4f, ShaderVerticalDisappear.time, 1e-4f);
		for (int i = 0; i < 399; i++) {
			engine.onUpdate(0.016f);
		}
		// 499 x 0.004 = 1.996, still below 2.
		assertEquals(1.996f, ShaderVerticalDisappear.time, 1e-3f);
		assertTrue(ShaderVerticalDisappear.runed);
		// the 500th step leaves 1.99999 in float, so the reset comes with the 500th or 501st
		engine.onUpdate(0.016f);
		engine.onUpdate(0.016f);
		assertFalse(ShaderVerticalDisappear.runed);
		assertEquals(0f, ShaderVerticalDisappear.time, 0f);
	}

	@Test
	public void bindLinksOnceAndSendsTheUniforms() {
		ShaderVerticalDisappear shader = new ShaderVerticalDisappear();
		ShaderVerticalDisappear.time = 0.5f;
		GLState state = new GLState();
		shader.bind(state, new VertexBufferObjectAttributes());
		shader.unbind(state);
		shader.bind(state, new VertexBufferObjectAttributes());
		assertEquals(Arrays.asList("u_modelViewProjectionMatrix", "u_texture_0", "time"), RecordingGLES20.uniforms);
		String matrix = "matrix 10 " + Arrays.toString(state.getModelViewProjectionGLMatrix());
		// Index 1, the colour attribute, is disabled before the first bind binds a_position and
		// a_textureCoordinates to 0 and 3 on program 1, the number after attrib. Unbind enables
		// index 1 again, and the second bind sends the same uniforms with no new bindings or
		// location lookups.
		assertEquals(Arrays.asList("disable 1", "attrib 1 0 a_position", "attrib 1 3 a_textureCoordinates",
				matrix, "int 11 0", "float 12 0.5", "enable 1", "disable 1", matrix, "int 11 0", "float 12 0.5"), RecordingGLES20.calls);
	}
}
