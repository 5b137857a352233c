/*
 * Drives the library's sprites the way a host would, with no renderer. Each of 180 frames of 1/60
 * s first updates the engine, which advances ShaderVerticalDisappear's static effect time and
 * flag. It then updates the scene entity, which updates every attached sprite in the order they
 * were attached. The names array must stay parallel to sprites, since print pairs them by index.
 * Taps are sent before a frame's updates, so the inside tap at frame 90 is followed by 91 effect
 * updates.
 */
package welnelix.example;

import org.andengine.engine.LimitedFPSEngine;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import welnelix.andengine.shaders.ShaderVerticalDisappear;
import welnelix.andengine.sprites.SpriteBkg;
import welnelix.andengine.sprites.SpriteClouds;
import welnelix.andengine.sprites.SpritePetal;
import welnelix.andengine.sprites.SpriteSandTower;
import welnelix.andengine.sprites.SpriteTiledCrow;

/**
 * The host's part on a 480 x 800 screen: an engine, a scene of the library's sprites, some seconds
 * of frames and two taps on the sand tower. It leaves out SpriteStem.logTest and the shader's GL
 * calls, which need Android's native side.
 */
public class SceneExample {

	/**
	 * Seconds per frame; 180 frames make three seconds.
	 */
	static final float FRAME = 1f / 60f;

	public static void main(String[] args) {
		LimitedFPSEngine engine = new LimitedFPSEngine();
		// Without this setup the engine has nothing registered that advances the effect, so time
		// would stay at 0.
		ShaderVerticalDisappear.getInstance().setup(engine, 480, 800);

		SpriteBkg bkg = new SpriteBkg(240, 400, 624, 800, new TextureRegion(780, 1000), null);
		bkg.startMove(1f, 480, 800);
		SpriteSandTower tower = new SpriteSandTower(240, 150, 120, 240, new TextureRegion(60, 120), null);
		SpriteClouds cloud = new SpriteClouds(480, 800, 160, 60, new TextureRegion(160, 60), null);
		SpriteTiledCrow crow = new SpriteTiledCrow(480, 800, new TiledTextureRegion(64, 48, 22), null);
		SpritePetal petal = new SpritePetal(0, 480, 800, 16, 16, new TiledTextureRegion(16, 16, 4), null);
		Entity scene = new Entity();
		Sprite[] sprites = {bkg, tower, cloud, crow, petal};
		String[] names = {"background", "sand tower", "cloud", "crow", "petal"};
		for (Sprite sprite : sprites) {
			scene.attachChild(sprite);
		}

		print(0, names, sprites);
		for (int frame = 1; frame <= 180; frame++) {
			if (frame == 60) {
				// Centred at 240, 150 and 120 x 240, the tower covers x 180 to 300 and y 30 to
				// 270, so 400, 700 misses it.
				tower.touch(400, 700);
				System.out.println("tap outside the tower: effect running " + ShaderVerticalDisappear.runed);
			}
			if (frame == 90) {
				tower.touch(250, 160);
				System.out.println("tap inside the tower: effect running " + ShaderVerticalDisappear.runed);
			}
			engine.onUpdate(FRAME);
			scene.onUpdate(FRAME);
			if (frame % 60 == 0) {
				print(frame, names, sprites);
			}
		}
	}

	static void print(int frame, String[] names, Sprite[] sprites) {
		System.out.printf("frame %d: effect time %.3f, running %b%n", frame, ShaderVerticalDisappear.time, ShaderVerticalDisappear.runed);
		for (int i = 0; i < sprites.length; i++) {
			System.out.printf("  %-10s x %7.2f  y %7.2f  angle %6.2f  scale %.3f  alpha %.2f%n", names[i],
					sprites[i].getX(), sprites[i].getY(), sprites[i].getRotation(), sprites[i].getScaleX(), sprites[i].getAlpha());
		}
	}
}
