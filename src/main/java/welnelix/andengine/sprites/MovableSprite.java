/*
 * Sprite that slides horizontally with an impulse that decays linearly to rest, either as a
 * backdrop that covers the screen or as a follower bound to another MovableSprite. Move sets the
 * speed to plus or minus speedKoef. Each onManagedUpdate adds the speed to x, reduces its
 * magnitude by speedKoef/50 and then clamps the position. A follower reads its main sprite's speed
 * and wascorner in every update and stays still whenever the main sprite is at rest or was clamped
 * in its latest update.
 */
package welnelix.andengine.sprites;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MovableSprite extends Sprite {

	/**
	 * Starting speed per update for Move; one fiftieth of it is removed each update, so 5 gives
	 * steps of 5, 4.9, … 0.1, about 127.5 units over 50 updates.
	 */
	float speedKoef;
	float speedAtenuation;
	MovableSprite mainSprite;
	float speed;
	float mainLeft;
	float mainRight=0f;
	float screenWidth;
	float screenHeight;
	/**
	 * Follower clamp mode: true keeps this sprite's edges outside the main sprite's limits so that
	 * it spans them, while false clamps the centre between the limits; nolimits skips both.
	 */
	boolean whenMoveShowedAllWidth=true;
	boolean nolimits=false;
	boolean wascorner=false;
	public void setWhenMoveShowAllWidth(boolean value){whenMoveShowedAllWidth=value;}
	public void setnoLimits(boolean value){nolimits=value;}
	public float getSpeed(){return speed;}
	public boolean getWascorner(){return wascorner;}
	public MovableSprite(float pScreenWidth, float pScreenHeight,  float pSpeedKoef, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// Width is the larger of Utils.proportionalF's result and 1.3 times the screen width, and
		// the sprite starts centred. For example, width 624 on a 480-wide screen lets the centre
		// range from 168 to 312.
		super(pScreenWidth/2, pScreenHeight/2, (Utils.proportionalF(pTextureRegion.getHeight(), pScreenHeight, pTextureRegion.getWidth())<pScreenWidth*1.3f)?pScreenWidth*1.3f:Utils.proportionalF(pTextureRegion.getHeight(), pScreenHeight, pTextureRegion.getWidth()), pScreenHeight, pTextureRegion, pVertexBufferObjectManager);
		
		speedKoef=pSpeedKoef;		
		this.mainSprite=null;
		this.screenWidth=pScreenWidth;
		this.screenHeight=pScreenHeight;
		speedAtenuation=pSpeedKoef/50f;
		speed=0f;
		nolimits=false;
		
	}
	
	/**
	 * pMainLeft and pMainRight are the limits measured from the main sprite's left edge, and pX is
	 * this sprite's initial x.
	 */
	public MovableSprite(MovableSprite pMainSprite,float pMainLeft, float pMainRight,float pSpeedKoef,float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		speedKoef=pSpeedKoef;
		mainSprite=pMainSprite;
		mainLeft=pMainLeft;
		mainRight=pMainRight;
		speedAtenuation=pSpeedKoef/50f;
		speed=0f;
		whenMoveShowedAllWidth=true;
		nolimits=false; 
	}
	public void Move(boolean _left)
	{
		if(_left)
			speed=-speedKoef;
		else
			speed=speedKoef;
	}
	/**
	 * The movement update that MovableTiledSprite shares, without its tiles.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		// Dead zone: a leftover speed smaller than one step is zeroed, so float remainders from
		// the repeated subtraction cannot make the sprite creep or reverse.
		if (speed>-1f*speedAtenuation && speed<speedAtenuation) speed=0f;
		
		float ttX=getX();
		float ttY=getY();
		if (mainSprite!=null)
			if (mainSprite.getSpeed()==0 || mainSprite.getWascorner()) speed=0f;
		if (speed!=0)
		{
			ttX+=speed;
			if (speed>0) speed-=speedAtenuation; else speed+=speedAtenuation;
		}
		
		if (mainSprite!=null)
		{
			// Limits are offsets from the main sprite's current left edge (x is the centre), so
			// they shift as the main sprite scrolls.
			float tmpUltraright=mainSprite.getX()-mainSprite.getWidth()/2+mainRight;
			float tmpUltraleft=mainSprite.getX()-mainSprite.getWidth()/2+mainLeft;
			if (!nolimits) 
			if (whenMoveShowedAllWidth)
				{
					// Edge mode keeps the left edge at or left of the left limit and the right
					// edge at or right of the right limit; unlike centre mode, the speed is left
					// unchanged.
					if (ttX-getWidth()/2>tmpUltraleft) 
						{
						ttX=tmpUltraleft+getWidth()/2;
						}
					if (ttX+getWidth()/2<tmpUltraright) 
							{
							ttX=tmpUltraright-getWidth()/2;
							}
				}
				else
				{
					// Centre mode pins the centre to the limit it reached and stops the motion.
					if (ttX<=tmpUltraleft) {ttX=tmpUltraleft; speed=0;}
					if (ttX>=tmpUltraright) {ttX=tmpUltraright; speed=0f;}
				}
		} else
		{ 
			// With no main sprite, the centre is kept between screenWidth-width/2 and width/2, so
			// the wider sprite always covers the screen. wascorner marks a clamp in this update only.
			wascorner=false;
			
			float tmpUltraleft=getWidth()/2;
			float tmpUltraright=screenWidth-getWidth()/2;
			if (ttX<=tmpUltraright) {ttX=tmpUltraright; speed=0; wascorner=true;}
			if (ttX>= tmpUltraleft) {ttX=tmpUltraleft; speed=0f;wascorner=true;}
		}
		this.setPosition(ttX, ttY);
		super.onManagedUpdate(pSecondsElapsed);
	}

}
