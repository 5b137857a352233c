/*
 * Runs a two-phase GLSL fade on textured sprites, driven by one shared time value. setup stores
 * the screen size and registers an engine update handler; while runed is set, that handler
 * advances the static time by a fixed step and stops it back at 0 once it reaches 2. setRuning
 * starts or stops the effect and always rewinds time. link binds attribute locations and looks up
 * uniforms; bind uploads the matrix, texture unit and current time before each draw; unbind
 * re-enables the colour attribute array that bind disabled. Because time and the uniform locations
 * are static, every sprite using this shader shows the same phase.
 */
package welnelix.andengine.shaders;

import android.opengl.GLES20;

import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.shader.constants.ShaderProgramConstants;
import org.andengine.opengl.shader.exception.ShaderProgramException;
import org.andengine.opengl.shader.exception.ShaderProgramLinkException;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class ShaderVerticalDisappear extends ShaderProgram{
public ShaderVerticalDisappear()
{
super(VERTEXSHADER,FRAGMENTSHADER);
}

		static private ShaderVerticalDisappear instance;
		/**
		 * Creates the program on the first call and returns that same object on every later call.
		 */
		public static ShaderVerticalDisappear getInstance(){		       
		      if(instance == null){
		    	  instance = new ShaderVerticalDisappear();
		    	  }
		       return instance;
		    }
	  
	  public static float scrWidth=480f;
	  public static float scrHeight=800f;
	  /**
	   * Effect clock read by bind: below 0.001 the texture is drawn unchanged, (0,1] is the wipe
	   * phase and above 1 the fade phase of the fragment shader.
	   */
	  public static float time=0f;
	  public static boolean runed=false;
	  public static float[] arr=new float[8];
	  int mCurrentWaveLength=0;
	public void setup(LimitedFPSEngine pEngine, float pWidth, float pHeight)
	{
		scrWidth=pWidth;
		scrHeight=pHeight;
		pEngine.registerUpdateHandler(new IUpdateHandler() {
			
			public void reset() {
				
			}
			public void onUpdate(float pSecondsElapsed) {
				// advance the effect time until it completes at 2
				if (runed) 
				{
					// The step is taken per update, not scaled by pSecondsElapsed, so a full run
					// from 0 to 2 takes 500 updates, e.g. about 8.3 seconds at 60 updates per
					// second.
					time=time+0.004f;
					if (time>=2f) 
					{
						time=0f;
						runed=false;
					}
				}
		
			}
		});
		
	}
	/**
	 * Starting and stopping both rewind time to 0, so a restart always begins with the plain
	 * texture, and stopping mid-run shows the plain texture again at the next bind.
	 */
	public static void setRuning(boolean _running)
	{
		runed=_running;
		time=0;
	}
	
	/**
	 * Passes texture coordinates through untouched and projects the position with the
	 * model-view-projection matrix.
	 */
	public static final String VERTEXSHADER =
			"uniform mat4 u_modelViewProjectionMatrix;\n"+
			"attribute vec4 a_position;\n" +
			"attribute vec2 a_textureCoordinates;\n" +
			"varying vec2 v_textureCoordinates;\n"+
			"varying float v_positiony;\n"+
			"void main() {\n" +
					"\tv_textureCoordinates = a_textureCoordinates;\n"+
			      	"\tv_positiony= a_position.y; " + 
				"gl_Position = u_modelViewProjectionMatrix * a_position;\n" +
			"}";
	/**
	 * Up to time 1, a fragment keeps its alpha only if its texture y lies above time plus a
	 * pseudo-random offset below 0.1, so a ragged border sweeps across the texture. For example,
	 * at time 0.5 a fragment at y 0.7 stays and one at y 0.4 becomes transparent. Past 1,
	 * fragments whose alpha exceeds 0.5 get alpha time minus 1, which rises from 0 towards 1; the
	 * others keep their own alpha.
	 */
	public static final String FRAGMENTSHADER = 
				"precision mediump float;\n"+
					"uniform sampler2D u_texture_0;\n" +
					"varying mediump vec2 v_textureCoordinates;\n" +
					"uniform vec2 resolution;\n"+
					"uniform float time;\n"+
					"uniform float alpha;\n"+
					"uniform vec2 coorddivres;\n"+
					"varying float v_positiony;\n"+
					" float rand(vec2 co) {"+
					"     return fract(sin(dot(co.xy ,vec2(12.9898,78.233))) * 43758.5453);"+
					" } "+
					 " void main() {\n"			+			    
				        "\tvec4  col=texture2D(u_texture_0,v_textureCoordinates);"+ 		        
				        " if (time<0.001) "+
				        " {"+
				        "    gl_FragColor =col;" +
				        " return;" +
				        "  }"+
				        " else {"+
				        " if (time>0.0 && time<=1.0){" +
					        "   float border=time;"+
					        "\tfloat height = v_textureCoordinates.y;"+
					        "   float prealpha= col.w;"+
					        "   if (height>border+rand(normalize(v_textureCoordinates))/10.0) height=prealpha;"+
					        "   else height=0.0;"+
						        "\tgl_FragColor =vec4( vec3(col), height); \n"+
				        "}"+
				        "  else {"+
				        "    float prealpha= col.w; "+
				        "    if (prealpha>0.5)               prealpha=time-1.0;"+
				        "    gl_FragColor =vec4( vec3(col), prealpha);"+
				        "    }"+
				        "} }";
			
	private static final String UNIFORM_RESOLUTION="resolution";
	private static final String UNIFORM_TIME="time";
	private static final String UNIFORM_COORD_DIV_RES = "coorddivres";
	
	
	public static int sUniformModelViewPositionMatrixLocation = -1;
	public static int sUniformTexture0Location = -1;	
	public static int sUniformResolution = -1;
	public static int sUniformTime = -1;
		
	/**
	 * Attribute locations must be bound before super.link, because glBindAttribLocation only takes
	 * effect at the next link; uniform locations can only be queried after linking.
	 */
	protected void link(final GLState pGLState) throws ShaderProgramLinkException 
	{
		  GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_POSITION_LOCATION, ShaderProgramConstants.ATTRIBUTE_POSITION);
		  GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES_LOCATION, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES);		  
		  super.link(pGLState);
		  sUniformModelViewPositionMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
		  sUniformTexture0Location = this.getUniformLocation("u_texture_0");
		  sUniformTime = this.getUniformLocation(UNIFORM_TIME);
		
	} 
	/**
	 * The colour attribute array is disabled before super.bind because this shader declares no
	 * colour attribute; unbind turns it back on. The sampler is fixed to texture unit 0, and time
	 * is read at each bind, so the effect advances once per draw.
	 */
	public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) 
	{
		GLES20.glDisableVertexAttribArray(ShaderProgramConstants.ATTRIBUTE_COLOR_LOCATION);
		  super.bind(pGLState, pVertexBufferObjectAttributes);
		  GLES20.glUniformMatrix4fv(sUniformModelViewPositionMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		  GLES20.glUniform1i(sUniformTexture0Location, 0);	  
		  GLES20.glUniform1f(sUniformTime, time);
	    
	} 
	public void unbind(final GLState pGLState) throws ShaderProgramException 
	{
		GLES20.glEnableVertexAttribArray(ShaderProgramConstants.ATTRIBUTE_COLOR_LOCATION);
	    super.unbind(pGLState);
	}
	
}
