/*
 * Runs one level of a game screen on four helper objects that share the same GameCanvas.
 * loadImages scales each resource to Screen.width and Screen.height and gives the resulting
 * sprites to levelView, hudPanel, playerCursor and targetSet. resetLevel then copies a layout,
 * builds the list of spots, zeroes the counters and reads the level goals, so it must run after
 * loadImages. Each tick, update opens, holds and closes a window over a random spot, animates the
 * HUD and targets, moves the cursor and checks for a win or a loss, and paint draws the result.
 * Key and pointer handlers steer the cursor, score hits on the open window and switch
 * GameCanvas.state to the pause, mission or game-over states.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdBanner;

public final class GameScene {

    /**
     * Holds the background, six sprites, the spot list in grid and the tick counters that update
     * reads and writes for the opening window.
     */
    public GameState levelView;
    public HudPanel hudPanel;
    private PlayerCursor playerCursor;
    public TargetSet targetSet;

    /**
     * helpImage covers the whole screen while the level has not started; pauseImage and
     * missionPauseImage are the buttons in the two bottom corners.
     */
    private Image helpImage;
    private Image pauseImage;

    /**
     * The canvas this scene belongs to; sound, full() and Advertisement() are reached through its
     * midlet field.
     */
    private GameCanvas midlet;

    /**
     * Ticks spent in the not-ready branch of update; once it reaches 2000 / frameRate the canvas
     * switches to game over and the counter returns to 0.
     */
    private int waitCounter;

    // states
    private static int stateStart = 0;
    private static int stateRunning = 1;
    private static int stateCleared = 2;
    /**
     * Static, so every GameScene instance shares one value. resetLevel sets stateStart, the first
     * key release or pointer event moves it to stateRunning, and update sets stateCleared when the
     * goals are met; update, keyPressed and the target checks act only in stateRunning.
     */
    private static int state;

    // banner placement: 1 = top, 3 = bottom, anything else draws no frame
	private int adPosition = 0;
	
    private Image missionOverImage;
    private Image gameOverImage;
    private Image missionPauseImage;

    /**
     * Filled by resetLevel from SpawnTable.spawnRows for the current level: column 1 here, column
     * 2 for requiredTime and column 0 for maxCasualties. update compares them with hudPanel.saved,
     * hudPanel.seconds and hudPanel.casualties.
     */
    private int requiredScore;
    private int requiredTime;
    private int maxCasualties;
    /**
     * Set once the goals are met, so the win check in update runs once per level, and
     * missionOverImage is drawn while the state is stateCleared.
     */
    private boolean levelWon;

    /**
     * Each enemy and people sheet is gridCols cells wide and gridRows cells tall. One cell is a
     * quarter of the screen width by a quarter of the height minus a quarter of the margin. On a
     * 320 by 240 landscape screen with a margin of 40, a cell is 80 by 50, so 3 columns and 1 row
     * give a 240 by 50 sheet.
     */
    public Image enemy1Image;
    public Image enemy2Image;
    public Image enemy3Image;
    public Image enemy4Image;
	public Image people1Image;
    public Image people2Image;
	/**
	 * These multiply the cell size when the sheets are scaled. The target sprites divide the sheet
	 * size by the gridCols and gridRows of targetSet.midlet.menuScreen, so each frame is one cell
	 * only while those values match these.
	 */
	public  int gridRows = 1;
	public  int gridCols = 3;
    public Image bloodImage;
 	
    /**
     * Only creates the helpers; no image is loaded yet, so loadImages must run before resetLevel,
     * paint or update touch any sprite.
     */
    public GameScene(GameCanvas midlet) {
        this.midlet = midlet;
        levelView = new GameState(midlet);
        hudPanel = new HudPanel(midlet);
        playerCursor = new PlayerCursor(midlet);
        targetSet = new TargetSet(midlet);
    }
/**
 * Each resource is loaded in its own try block, so a missing file prints a stack trace and leaves
 * that one field null. The images wrapped in a Sprite here must load, because the Sprite is built
 * from getWidth and getHeight of the image and a null image throws NullPointerException. Square
 * controls are an eighth of the height in landscape and about a sixth of the width in portrait.
 */
public final void loadImages()
	{
	
		try
		{
		
			helpImage=Screen.scaleImage(Image.createImage("/page3/play/help.png"),Screen.width,Screen.height);
		} 
		catch (IOException e) {e.printStackTrace();}
		try
		{
		
		// In portrait the side is width times 0.16666666666666663, truncated. A 240-pixel width
		// gives 39.99999999999999, so the image is 39 pixels, not 40. A landscape screen 240 high
		// gives 30.
		if(Screen.height<Screen.width)
			pauseImage=Screen.scaleImage(Image.createImage("/page3/play/pause.png"),(int)((Screen.height*1.0/8)),(int)((Screen.height*1.0/8)));
		else
			pauseImage=Screen.scaleImage(Image.createImage("/page3/play/pause.png"),(int)(Screen.width*0.16666666666666663),(int)(Screen.width*0.16666666666666663));
		} 
		catch (IOException e) {e.printStackTrace();}
		//missionpauseimage--------------------------
		try
		{
		
		if(Screen.height<Screen.width)
			missionPauseImage=Screen.scaleImage(Image.createImage("/page3/play/missionpause.png"),(int)((Screen.height*1.0/8)),(int)((Screen.height*1.0/8)));
		else
			missionPauseImage=Screen.scaleImage(Image.createImage("/page3/play/missionpause.png"),(int)(Screen.width*0.16666666666666663),(int)(Screen.width*0.16666666666666663));
		} 
		catch (IOException e) {e.printStackTrace();}
		try
		{
		    // Both branches compute the same size, so the orientation test has no effect on this
		    // sheet or on the other enemy, people and blood images.
		    if(Screen.height<Screen.width)
			enemy1Image=Screen.scaleImage(Image.createImage("/page3/play/enemy1.png"),(Screen.width/4)*gridCols, ((Screen.height/4)-(Screen.margin/4))*gridRows);
		    else
		    enemy1Image=Screen.scaleImage(Image.createImage("/page3/play/enemy1.png"),(Screen.width/4)*gridCols, ((Screen.height/4)-(Screen.margin/4))*gridRows);    
		} catch (IOException e) {e.printStackTrace();}
		
		try
		{
		    if(Screen.height<Screen.width)
			enemy2Image=Screen.scaleImage(Image.createImage("/page3/play/enemy2.png"),(Screen.width/4)*gridCols, ((Screen.height/4)-(Screen.margin/4))*gridRows);
		    else
		    enemy2Image=Screen.scaleImage(Image.createImage("/page3/play/enemy2.png"),(Screen.width/4)*gridCols, ((Screen.height/4)-(Screen.margin/4))*gridRows);    
		} catch (IOException e) {e.printStackTrace();}
		
		try
		{
		    if(Screen.height<Screen.width)
			enemy3Image=Screen.scaleImage(Image.createImage("/page3/play/enemy3.png"),(Screen.width/4)*gridCols, ((Screen.height/4)-(Screen.margin/4))*gridRows);
		    else
		    enemy3Image=Screen.scaleImage(Image.createImage("/page3/play/enemy3.png"),(Screen.width/4)*gridCols, ((Screen.height/4)-(Screen.margin/4))*gridRows);    
		} catch (IOException e) {e.printStackTrace();}
		
		try
		{
		    if(Screen.height<Screen.width)
			enemy4Image=Screen.scaleImage(Image.createImage("/page3/play/enemy4.png"),(Screen.width/4)*gridCols, ((Screen.height/4)-(Screen.margin/4))*gridRows);
		    else
		    enemy4Image=Screen.scaleImage(Image.createImage("/page3/play/enemy4.png"),(Screen.width/4)*gridCols, ((Screen.height/4)-(Screen.margin/4))*gridRows);    
		} catch (IOException e) {e.printStackTrace();}
		
		try
		{
		    if(Screen.height<Screen.width)
			people1Image=Screen.scaleImage(Image.createImage("/page3/play/people1.png"),(Screen.width/4)*gridCols, ((Screen.height/4)-(Screen.margin/4))*gridRows);
		    else
		    people1Image=Screen.scaleImage(Image.createImage("/page3/play/people1.png"),(Screen.width/4)*gridCols, ((Screen.height/4)-(Screen.margin/4))*gridRows);    

		} catch (IOException e) {e.printStackTrace();}
		
		try
		{
		    if(Screen.height<Screen.width)
			people2Image=Screen.scaleImage(Image.createImage("/page3/play/people2.png"),(Screen.width/4)*gridCols, ((Screen.height/4)-(Screen.margin/4))*gridRows);
		    else
		    people2Image=Screen.scaleImage(Image.createImage("/page3/play/people2.png"),(Screen.width/4)*gridCols, ((Screen.height/4)-(Screen.margin/4))*gridRows);    
		} catch (IOException e) {e.printStackTrace();}
		
		try
		{
		    if(Screen.height<Screen.width)
			bloodImage=Screen.scaleImage(Image.createImage("/page3/play/blood.png"),Screen.width/4, (Screen.height/4)-(Screen.margin/4));
		    else
		    bloodImage=Screen.scaleImage(Image.createImage("/page3/play/blood.png"),Screen.width/4, (Screen.height/4)-(Screen.margin/4));    
		} catch (IOException e) {e.printStackTrace();}
		  try
	        {
	        	// Three quarters of the width wide and a sixth of the width tall, which is 180 by
	        	// 40 on a 240-pixel width.
	        	missionOverImage =Screen.scaleImage( Image.createImage("/page3/play/missionover.png"),(3*Screen.width)/4, Screen.width/6);
	        } catch (IOException e) { e.printStackTrace(); }
		  try
		    {
		    	// Half the width by a fifth of the height; paint draws it centred once
		    	// GameCanvas.ready is false.
		    	gameOverImage = Screen.scaleImage(Image.createImage("/page3/play/gameover.png"), (int) (0.5*Screen.width), (int) (0.2*Screen.height));
		    } catch (IOException e) { e.printStackTrace(); }
		  
        //level view

        try {levelView.image = Screen.scaleImage(Image.createImage("/page3/play/bg.png"),Screen.width,Screen.height); } 
        catch (IOException e) {e.printStackTrace();}
        
        Image idleImage = null;
        try
        {
            if(Screen.height<Screen.width)
            {
        	    // The building, hut, window-close and window-back images each make a one-frame
        	    // Sprite, because the frame size given is the whole image.
        	    idleImage =Screen.scaleImage(Image.createImage("/page3/play/building.png"), Screen.width/4, Screen.height/4-Screen.margin/4);
        	}
        	else
            {
        	    idleImage =Screen.scaleImage(Image.createImage("/page3/play/building.png"), Screen.width/4, Screen.height/4-Screen.margin/4);	   
        	}
        	
        }catch (IOException e) { e.printStackTrace(); }
        
        levelView.idleSprite = new Sprite(idleImage, idleImage.getWidth(), idleImage.getHeight());
        Image walkImage = null;
        
        try
        {
            if(Screen.height<Screen.width)
            {
        	    walkImage =Screen.scaleImage(Image.createImage("/page3/play/hut.png"),Screen.width/4, Screen.height/4-Screen.margin/4);
            }
        	else
            {
        	    walkImage =Screen.scaleImage(Image.createImage("/page3/play/hut.png"),Screen.width/4, Screen.height/4-Screen.margin/4);
        	}
        	
        }catch (IOException e) { e.printStackTrace(); }
        
        levelView.walkSprite = new Sprite(walkImage, walkImage.getWidth(), walkImage.getHeight());
        Image deadImage = null;
        try
        {
            if(Screen.height<Screen.width)
           {
        	    // Only this image differs by orientation. It is 0.09375 of the height in
        	    // landscape, which is 22 pixels for a height of 240, and 0.125 of the width in
        	    // portrait, which is 30 pixels for a width of 240.
        	    deadImage =Screen.scaleImage(Image.createImage("/page3/play/rooftop.png"),Screen.width/4,(int)(Screen.height*(0.09375)));
           }
        	else
            {
        	    deadImage =Screen.scaleImage(Image.createImage("/page3/play/rooftop.png"),Screen.width/4,(int)(Screen.width*(0.125)));

        	}
        	
        }catch (IOException e) { e.printStackTrace(); }
        
        levelView.deadSprite = new Sprite(deadImage, deadImage.getWidth(), deadImage.getHeight());
        Image jumpImage = null;
        try
        {
            if(Screen.height<Screen.width)
           {
        	    jumpImage =Screen.scaleImage(Image.createImage("/page3/play/windowclose.png"),Screen.width/4,Screen.height/4-Screen.margin/4);
    	   }
    	   else
           {
        	    jumpImage =Screen.scaleImage(Image.createImage("/page3/play/windowclose.png"),Screen.width/4,Screen.height/4-Screen.margin/4);
        	  }
        	
        }catch (IOException e) { e.printStackTrace(); }
        
        levelView.jumpSprite = new Sprite(jumpImage, jumpImage.getWidth(), jumpImage.getHeight());
        Image hitImage = null;
        try
        {
            if(Screen.height<Screen.width)
           {
        	    // The open-window sheet is windowFrameCols cells wide by windowFrameRows cells tall.
        	    // Below it is divided back so that each frame is one cell. Because update sets frame 6,
        	    // openSequence must have at least seven entries; otherwise Sprite.setFrame throws
        	    // IndexOutOfBoundsException.
        	    hitImage = Screen.scaleImage(Image.createImage("/page3/play/windowopen.png"),(Screen.width/4)*levelView.windowFrameCols, ((Screen.height/4)-(Screen.margin/4))*levelView.windowFrameRows );
        	   }
        	else
            {
        	    hitImage = Screen.scaleImage(Image.createImage("/page3/play/windowopen.png"),(Screen.width/4)*levelView.windowFrameCols, ((Screen.height/4)-(Screen.margin/4))*levelView.windowFrameRows );
        	   }
        	
        }catch (IOException e) { e.printStackTrace(); }
        
        // The sheet was scaled to an exact multiple of the cell, so dividing by the cell counts
        // gives back the cell exactly: Screen.width / 4 wide, or 80 pixels on a 320-wide screen.
        levelView.hitSprite = new Sprite(hitImage, hitImage.getWidth() / levelView.windowFrameCols, hitImage.getHeight() / levelView.windowFrameRows);
        Image attackImage = null;
        try
        {
            if(Screen.height<Screen.width)
           {
        	    attackImage = Screen.scaleImage(Image.createImage("/page3/play/windowback.png"),Screen.width/4,Screen.height/4-Screen.margin/4);
        	   }
        	else
            {
        	    attackImage = Screen.scaleImage(Image.createImage("/page3/play/windowback.png"),Screen.width/4,Screen.height/4-Screen.margin/4);
        	   }
        	
        }catch (IOException e) { e.printStackTrace(); }
        
        levelView.attackSprite = new Sprite(attackImage, attackImage.getWidth(), attackImage.getHeight());

        // hudpanel
        
        //right
        try
        {
    	// Both HUD panels stretch the button image to the width of a nine-digit string in
    	// Screen.font and to 1.5 times the font height, so their size follows the font and not the
    	// screen.
    	hudPanel.rightPanel = Screen.scaleImage(Image.createImage("/reusable/button.png"),Screen.font.stringWidth("100000000"),(int) (1.5*Screen.font.getHeight()));

        	
        } catch (IOException e) {e.printStackTrace();}
       try
       {
   	hudPanel.leftPanel =Screen.scaleImage(Image.createImage("/reusable/button.png"),Screen.font.stringWidth("100000000"),(int) (1.5*Screen.font.getHeight()));

       	
       } catch (IOException e) {e.printStackTrace();}
        Image coinImage = null;
        
        try
        {
           if(Screen.height<Screen.width)
           {
              // The cell size is truncated to int before multiplying, so the sheet is a whole
              // number of cells and the division below returns that cell. A landscape screen
              // 240 pixels high gives 17-pixel cells.
              coinImage = Screen.scaleImage(Image.createImage("/page3/play/coins.png"),((int)(Screen.height*0.07375)*hudPanel.frameCols),((int)(Screen.height*0.07375)*hudPanel.frameRows));
           }
           else
           {
        	  coinImage = Screen.scaleImage(Image.createImage("/page3/play/coins.png"),((int)(Screen.width*0.095)*hudPanel.frameCols),((int)(Screen.width*0.095)*hudPanel.frameRows));

           }
    	} catch (IOException e) { e.printStackTrace(); }
        
        // The sheet is frameCols by frameRows cells. frameOrder may hold only frame indices below
        // frameCols times frameRows, or setFrameSequence throws ArrayIndexOutOfBoundsException.
        hudPanel.coinSprite = new Sprite(coinImage, coinImage.getWidth() / hudPanel.frameCols, coinImage.getHeight() / hudPanel.frameRows);
        hudPanel.coinSprite.setFrameSequence(hudPanel.frameOrder);

        Image lifeImage = null;
        
        try
        {
           if(Screen.height<Screen.width)
           {
              lifeImage = Screen.scaleImage(Image.createImage("/page3/play/life.png"),((int)(Screen.height*0.07375)*hudPanel.frameCols),((int)(Screen.height*0.07375)*hudPanel.frameRows));
           }
           else
           {
              lifeImage = Screen.scaleImage(Image.createImage("/page3/play/life.png"),((int)(Screen.width*0.095)*hudPanel.frameCols),((int)(Screen.width*0.095)*hudPanel.frameRows));
           }
        
        } catch (IOException e) { e.printStackTrace(); }
        
        // Uses the same cell size, frame counts and frameOrder as the coin sprite, so the two stay
        // in step when update advances both.
        hudPanel.lifeSprite = new Sprite(lifeImage, lifeImage.getWidth() / hudPanel.frameCols, lifeImage.getHeight() / hudPanel.frameRows);
        hudPanel.lifeSprite.setFrameSequence(hudPanel.frameOrder);
		
        // player cursor

        Image cursorImage = null;
        try
        {
            if(Screen.height<Screen.width)
           {
        	    // The cursor is the same size as the pause buttons; update moves it by half this
        	    // width or height per tick.
        	    cursorImage =Screen.scaleImage(Image.createImage("/page3/play/pointer.png"),(int)((Screen.height*1.0/8)),(int)((Screen.height*1.0/8)));
        	   }
        	else
           {
        	    cursorImage =Screen.scaleImage(Image.createImage("/page3/play/pointer.png"),(int)(Screen.width*0.16666666666666663),(int)(Screen.width*0.16666666666666663));

        	 }
        	
        } catch (IOException e) { e.printStackTrace(); }
        
        playerCursor.sprite = new Sprite(cursorImage, cursorImage.getWidth(), cursorImage.getHeight());

        // target set

        targetSet.target1 = new Sprite(targetSet.midlet.menuScreen.enemy1Image, targetSet.midlet.menuScreen.enemy1Image.getWidth() / targetSet.midlet.menuScreen.gridCols, targetSet.midlet.menuScreen.enemy1Image.getHeight() / targetSet.midlet.menuScreen.gridRows);
        
        targetSet.target2 = new Sprite(targetSet.midlet.menuScreen.enemy2Image, targetSet.midlet.menuScreen.enemy2Image.getWidth() / targetSet.midlet.menuScreen.gridCols, targetSet.midlet.menuScreen.enemy2Image.getHeight() / targetSet.midlet.menuScreen.gridRows);
    
        targetSet.target3 = new Sprite(targetSet.midlet.menuScreen.enemy3Image, targetSet.midlet.menuScreen.enemy3Image.getWidth() / targetSet.midlet.menuScreen.gridCols, targetSet.midlet.menuScreen.enemy3Image.getHeight() / targetSet.midlet.menuScreen.gridRows);
        
        targetSet.target4 = new Sprite(targetSet.midlet.menuScreen.enemy4Image, targetSet.midlet.menuScreen.enemy4Image.getWidth() / targetSet.midlet.menuScreen.gridCols, targetSet.midlet.menuScreen.enemy4Image.getHeight() / targetSet.midlet.menuScreen.gridRows);
        
        targetSet.target5 = new Sprite(targetSet.midlet.menuScreen.people1Image, targetSet.midlet.menuScreen.people1Image.getWidth() / targetSet.midlet.menuScreen.gridCols, targetSet.midlet.menuScreen.people1Image.getHeight() / targetSet.midlet.menuScreen.gridRows);
        
        targetSet.target6 = new Sprite(targetSet.midlet.menuScreen.people2Image, targetSet.midlet.menuScreen.people2Image.getWidth() / targetSet.midlet.menuScreen.gridCols, targetSet.midlet.menuScreen.people2Image.getHeight() / targetSet.midlet.menuScreen.gridRows);
       
        targetSet.blood = new Sprite(targetSet.midlet.menuScreen.bloodImage, targetSet.midlet.menuScreen.bloodImage.getWidth(),targetSet.midlet.menuScreen.bloodImage.getHeight() );
       
    }

    public final void releaseImages() 
    {
    	// Dropping the references lets the images be collected once nothing else refers to them.
    	// Afterwards resetLevel, paint and update dereference sprites that are now null and throw
    	// NullPointerException, so loadImages must run again first.
    	pauseImage = null;
    	helpImage = null;
        
    	bloodImage = null;
    	enemy1Image=null;
		enemy2Image=null;
		enemy3Image=null;
		enemy4Image=null;
		
        gameOverImage=null;
        missionOverImage=null;
        missionPauseImage=null;
        
        people1Image=null;
        people2Image=null;

        levelView.image = null;
        levelView.idleSprite = null;
        levelView.walkSprite = null;
        levelView.hitSprite = null;
        levelView.deadSprite = null;
        levelView.jumpSprite = null;
        levelView.attackSprite = null;

        hudPanel.rightPanel = null;
        hudPanel.leftPanel = null;
        hudPanel.coinSprite = null;
        hudPanel.lifeSprite = null;

        playerCursor.sprite = null;

        targetSet.target1 = null;
        targetSet.target2 = null;
        targetSet.target3 = null;
        targetSet.target4 = null;
        targetSet.target5 = null;
        targetSet.target6 = null;
        targetSet.blood = null;

    }

    public final void resetLevel() {
        // Returning to stateStart shows helpImage and keeps update idle until the first input.
        state = stateStart;
        waitCounter = 0;
        adPosition = 2;
        // level view

        levelView.cols = 4;
        // cols and count bound the row and column loops over ShapeTables.currentLayout below, so
        // that table must be at least 4 by 4.
        levelView.count = 4;

        // Levels 0 to 11 each copy their own layout; any other value matches no case and copies
        // nothing.
        switch (Progress.currentLevel) {
		case 0:
			levelView.copyGrid(ShapeTables.layoutOne);
			break;
		case 1:
			levelView.copyGrid(ShapeTables.layoutTwo);
			break;
		case 2:
			levelView.copyGrid(ShapeTables.layoutThree);
			break;
		case 3:
			levelView.copyGrid(ShapeTables.layoutFour);
			break;
		case 4:
			levelView.copyGrid(ShapeTables.layoutFive);
			break;
		case 5:
			levelView.copyGrid(ShapeTables.layoutSix);
			break;
		case 6:
			levelView.copyGrid(ShapeTables.layoutSeven);
			break;
		case 7:
			levelView.copyGrid(ShapeTables.layoutEight);
			break;
		case 8:
			levelView.copyGrid(ShapeTables.layoutNine);
			break;
		case 9:
			levelView.copyGrid(ShapeTables.layoutTen);
			break;
		case 10:
			levelView.copyGrid(ShapeTables.layoutEleven);
			break;
		case 11:
			levelView.copyGrid(ShapeTables.layoutTwelve);
			break;

		}

        // Tick counts here come from integer division by Screen.frameRate, which must be nonzero.
        // At 20 frames a second, delay is 5 ticks between window frames. setFrameSequence also
        // puts hitSprite back on the first entry of openSequence.
        levelView.delay = 100 / Screen.frameRate;
        levelView.hitSprite.setFrameSequence(levelView.openSequence);

        // health is the number of ticks the window stays fully open before it starts closing: 50
        // ticks at 20 frames a second.
        levelView.health = 1000 / Screen.frameRate;
        levelView.spotPicked = false;
        // The window counters start again, or a level played after one that ended mid-cycle never
        // opens a window.
        levelView.frame = levelView.direction = levelView.rows = 0;
        // Drawn now so the first opening already has a target index; update draws again for each
        // new spot.
        levelView.targetIndex = Screen.randomInt(0, 6);

        // First pass counts the nonzero cells of currentLayout. The second pass fills grid from the
        // last index down, decrementing enemies back to 0, so grid holds the cells in reverse
        // row-major order. For example, three nonzero cells land at indices 2, 1 and 0 in the
        // order they are found.
        levelView.enemies = 0;
        for (int row = 0; row < levelView.cols; row++)
            for (int col = 0; col < levelView.count; col++)
                if (ShapeTables.currentLayout[row][col] != 0)
                    levelView.enemies++;

        // The count from the first pass sizes the array, so it has exactly one row per nonzero
        // layout cell, and it is empty for an all-zero layout.
        levelView.grid = new int[levelView.enemies][2];
        for (int row = 0; row < levelView.cols; row++)
            for (int col = 0; col < levelView.count; col++)
                if (ShapeTables.currentLayout[row][col] != 0) {
                    levelView.grid[levelView.enemies - 1][0] = row;
                    levelView.grid[levelView.enemies - 1][1] = col;
                    levelView.enemies--;
                }

        // hud panel

       hudPanel.coinX =Screen.width-hudPanel.rightPanel.getWidth()+2;

        hudPanel.animTick = 0;
        hudPanel.hudCounter = 0;
        // The coin and life sprites step one frame every 300 / frameRate ticks, which is 15 ticks
        // at 20 frames a second.
        hudPanel.animDelay=300/Screen.frameRate;

        hudPanel.hudFlag=0;
        hudPanel.hudSpare=0;
        
        hudPanel.casualties = 0;
        hudPanel.coins = 0;
        hudPanel.saved = 0;
        String temp;
        // A stored value is parsed as the starting terroristCount; text that is not a whole number
        // makes Integer.parseInt throw NumberFormatException.
        if((temp=Prefs.get("highTerroristCount").trim()) != null && temp != "")
			hudPanel.terroristCount=Integer.parseInt(temp);
        else
        	hudPanel.terroristCount=0;

        hudPanel.secondTick=0;
        // secondTicks is one second in ticks, so seconds counts whole seconds of ready, running
        // play, not wall time.
        hudPanel.secondTicks = 1000 / Screen.frameRate;
        hudPanel.seconds = 0;
        hudPanel.hudSpare2=0;

        hudPanel.timeY=hudPanel.leftPanel.getHeight();
        // player cursor

        playerCursor.x = 0;
        // moveDirection is static on PlayerCursor; setting it to 2 below keeps the cursor still
        // even if a key was held when the last level ended.
        playerCursor.y =0;
        // move directions: 0 left, 1 right, 2 stand, 3 up, 4 down
        PlayerCursor.moveDirection = 2;

        // target set

        targetSet.target1.setFrameSequence(targetSet.delayFrames);
        targetSet.target2.setFrameSequence(targetSet.delayFrames);
        targetSet.target3.setFrameSequence(targetSet.delayFrames);
        targetSet.target4.setFrameSequence(targetSet.delayFrames);
        targetSet.target5.setFrameSequence(targetSet.delayFrames);
        targetSet.target6.setFrameSequence(targetSet.delayFrames);

        // With every sequence reset to frame 0 and animTick at 0, the six targets animate in step.
        // Targets hidden in the last level stay hidden until update picks the first spot and shows
        // all six again.
        targetSet.animTick = 0;
        targetSet.animDelay = 200 / Screen.frameRate;
        targetSet.hit = false;
        
        // The goals come from the row of SpawnTable.spawnRows for Progress.currentLevel, so that
        // table needs a row for each level played.
        requiredScore = SpawnTable.spawnRows[Progress.currentLevel][1];
        requiredTime = SpawnTable.spawnRows[Progress.currentLevel][2];
        maxCasualties = SpawnTable.spawnRows[Progress.currentLevel][0];
        levelWon = false;
        // The music starts last, after every counter has been reset.
        midlet.midlet.sound.playMusic(1);
    }

    /**
     * While ready, the world is drawn alone. Once update clears GameCanvas.ready, the game-over
     * image is drawn over it for the wait period before the canvas switches to game over.
     */
    public final void paint(Graphics g) {
        if (GameCanvas.ready)
			paintWorld(g);
		else
		{
				paintWorld(g);
				g.drawImage(gameOverImage, Screen.width /2, Screen.height/2, Graphics.HCENTER |Graphics.VCENTER);
            
		}
 
    }

    /**
     * The draw order sets the layering: levelView is the background, then come the mission-over
     * banner, the ad strip, the cursor, the HUD and the two control buttons, with helpImage on top
     * while the level has not started.
     */
    private void paintWorld(Graphics g) {
        
    	// level view
        levelView.paint(g);

        if (levelWon && state == stateCleared)
            g.drawImage(missionOverImage, Screen.width / 2, Screen.height/4, Graphics.HCENTER | Graphics.VCENTER);

        // ad banner
        
        if (AdBanner.image != null)
		{
			if (adPosition == 1)
			{
				g.setColor(0, 0, 255);
				g.fillRect((Screen.width / 2) - (AdBanner.image.getWidth() / 2) - 5, 0, AdBanner.image.getWidth() + 20, AdBanner.image.getHeight() + 5);
			}
			else if (adPosition == 3)
			{
				g.setColor(0, 0, 255);
				g.fillRect((Screen.width / 2) - (AdBanner.image.getWidth() / 2) - 5, (Screen.height - AdBanner.image.getHeight()) - 5, AdBanner.image.getWidth() + 20, AdBanner.image.getHeight() + 20);
			}
			g.drawImage(AdBanner.image, Screen.width / 2, Screen.height , Graphics.HCENTER | Graphics.BOTTOM);
		}
		else
		{
			// edgeImage is drawn whenever there is no banner image, so it must be loaded.
			if (adPosition == 1)
			{
				g.setColor(0, 0, 255);
				g.fillRect((Screen.width / 2) - (Screen.edgeImage.getWidth() / 2) - 5, 0, Screen.edgeImage.getWidth() + 20, Screen.edgeImage.getHeight() + 5);
			}
			else if (adPosition == 3)
			{
				g.setColor(0, 0, 255);
				g.fillRect((Screen.width / 2) - (Screen.edgeImage.getWidth() / 2) - 5, (Screen.height - Screen.edgeImage.getHeight()) - 5, Screen.edgeImage.getWidth() + 20, Screen.edgeImage.getHeight() + 20);
			}
			g.drawImage(Screen.edgeImage, Screen.width / 2, Screen.height, Graphics.HCENTER | Graphics.BOTTOM);
		}

        // player cursor
        playerCursor.paint(g);

        // hud panel
        hudPanel.paint(g);

        // controls
        g.drawImage(pauseImage, 0, Screen.height-pauseImage.getHeight(), Graphics.TOP|Graphics.LEFT);
        // The TOP|LEFT anchor with the size subtracted puts pauseImage in the bottom-left corner
        // and missionPauseImage in the bottom-right corner.
        g.drawImage(missionPauseImage, Screen.width-missionPauseImage.getWidth(), Screen.height-missionPauseImage.getHeight(), Graphics.TOP|Graphics.LEFT);
        // Anchored BOTTOM|RIGHT at the screen size, so helpImage covers the screen from the
        // bottom-right corner.
        if (state == stateStart)
            g.drawImage(helpImage, Screen.width, Screen.height,  
            		Graphics.BOTTOM | Graphics.RIGHT);
            
    }

    /**
     * Presses count only while running and ready. A direction key sets moveDirection, and the
     * cursor keeps moving each tick until keyReleased sets it back to 2.
     */
    public final void keyPressed(int keyCode) {
    	
    	if(GameCanvas.ready && state==stateRunning)
    	{
    		// -6/-7 soft keys, -5 select, -1..-4 up, down, left, right
    		switch (keyCode)
    		{
    		// -6 pauses through goToMenu, and -5 calls showAd, which acts only for adPosition 1 or
    		// 3.
    		case -6: goToMenu();break;
    		case -5: showAd();break;
    		case -4:PlayerCursor.moveDirection = 1;break;
            case -3:PlayerCursor.moveDirection = 0;break;
            case -1:PlayerCursor.moveDirection = 3;break;
            case -2:PlayerCursor.moveDirection = 4;break;
    		// -7 switches to the mission state and plays sound 1.
    		case -7: 
    		{
    	    GameCanvas.state = GameCanvas.stateMission;
	       	midlet.midlet.sound.playSound(1);
	       	return;
		   }
    	}

    	}
        
    }

    /**
     * While running and ready, releasing a direction key stops the cursor and releasing select
     * fires at the cursor. In any other state, a release with ready set starts the level; this is
     * how the help screen is left from the keypad, because keyPressed ignores input outside
     * stateRunning.
     */
    public final void keyReleased(int keyCode) {
    	if(GameCanvas.ready && state==stateRunning)
    	{
    	switch (keyCode) {
    	 case -6:break;
         case -7:return;
         case -4:PlayerCursor.moveDirection = 2;break;
         case -3:PlayerCursor.moveDirection = 2;break;
         case -1:PlayerCursor.moveDirection = 2;break;
         case -2:PlayerCursor.moveDirection = 2;break;
         case -5:
        	 // A target counts only if three things hold: the cursor overlaps it pixel by pixel,
        	 // its index equals levelView.targetIndex, and the window is fully open at frame 6. As
        	 // targetIndex is one index, at most one of these checks can pass. Targets 1 to 4 add a
        	 // coin and targets 5 and 6 add a life.
        	 if(playerCursor.sprite.collidesWith(targetSet.target1, true) && levelView.targetIndex == 0 && levelView.hitSprite.getFrame() == 6) {
                 targetSet.target1.setVisible(false);
                 targetSet.hit = true;
                 hudPanel.addCoin();
             }
             if(playerCursor.sprite.collidesWith(targetSet.target2, true) && levelView.targetIndex == 1 && levelView.hitSprite.getFrame() == 6) {
                 targetSet.target2.setVisible(false);
                 targetSet.hit = true;
                 hudPanel.addCoin();
             }
             if(playerCursor.sprite.collidesWith(targetSet.target3, true) && levelView.targetIndex == 2 && levelView.hitSprite.getFrame() == 6) {
                 targetSet.target3.setVisible(false);
                 targetSet.hit = true;
                 hudPanel.addCoin();
             }
             if(playerCursor.sprite.collidesWith(targetSet.target4, true) && levelView.targetIndex == 3 && levelView.hitSprite.getFrame() == 6) {
                 targetSet.target4.setVisible(false);
                 targetSet.hit = true;
                 hudPanel.addCoin();
             }
             if(playerCursor.sprite.collidesWith(targetSet.target5, true) && levelView.targetIndex == 4 && levelView.hitSprite.getFrame() == 6) {
                 targetSet.target5.setVisible(false);
                 targetSet.hit = true;
                 hudPanel.addLife();
             }
             if(playerCursor.sprite.collidesWith(targetSet.target6, true) && levelView.targetIndex == 5 && levelView.hitSprite.getFrame() == 6) {
                 targetSet.target6.setVisible(false);
                 targetSet.hit = true;
                 hudPanel.addLife();
             }
             // The same select release also tests the cursor against the banner at the bottom
             // centre, or against edgeImage placed at x = Screen.margin when there is no banner. A
             // pixel hit opens the advertisement.
             if(AdBanner.image!=null)
     		{
             
     		if(playerCursor.sprite.collidesWith(AdBanner.image, Screen.width / 2 - AdBanner.image.getWidth() / 2, Screen.height - AdBanner.image.getHeight(), true))
     			midlet.midlet.Advertisement();
             }
     		else
             {
     			if(playerCursor.sprite.collidesWith(Screen.edgeImage, Screen.margin, Screen.height - Screen.edgeImage.getHeight(), true))
     			midlet.midlet.Advertisement();
             }
              break;
         
    	}
    	}
    	else if (GameCanvas.ready) {
            state = stateRunning;
        }
    }

    /**
     * Both branches make the same call; any adPosition other than 1 or 3 does nothing.
     */
    private void showAd()
	{
		if (adPosition == 1)
			midlet.midlet.Advertisement();
		else if (adPosition == 3)
			midlet.midlet.Advertisement();
	}
    
    /**
     * While running, only a press inside the margin square in the bottom-left corner has an
     * effect, calling showAd; the other tests just return. A press in any other state starts the
     * level.
     */
    public final void pointerPressed(int x,int y) {
    	if (state == stateRunning)
		{
			if (x < Screen.margin)
			{
				if (y > Screen.height - Screen.margin)
				{
					showAd();
					return;
				}
			}
			if (!GameCanvas.ready)
			{
				if (y <= Screen.height - Screen.edgeImage.getHeight() && y < Screen.edgeImage.getHeight())
					return;
			}
		}
		else
		{
			state = stateRunning;
		}
    	
    }

    /**
     * Zones are tested in order. Bottom-left goes to the canvas help state, bottom-right goes to
     * the mission state, and the strip as tall as edgeImage along the bottom goes to the menu and
     * opens the ad. Only taps above that strip reach the targets, which use a bounding-box test
     * with strict bounds.
     */
    public final void pointerReleased(int x,int y) {
    	
    	if (state == stateRunning)
		{
			// Tested first, so a tap in the bottom-left margin square pauses even though it also
			// lies in the bottom strip.
			if (x < Screen.margin && y > Screen.height - Screen.margin && GameCanvas.ready)
			{
				GameCanvas.state = GameCanvas.statePause;
        		midlet.midlet.sound.playSound(1);
        		midlet.midlet.full();
			}
			else if (x > Screen.width - missionPauseImage.getWidth() && y > Screen.height - Screen.margin && GameCanvas.ready)
			{
				GameCanvas.state = GameCanvas.stateMission;
        		midlet.midlet.sound.playSound(1);
			}
			else if (y > Screen.height - Screen.edgeImage.getHeight())
			{
				goToMenu();
				midlet.midlet.Advertisement();
			}
			else if(GameCanvas.ready)
	    	{
	    	int pX=x;
	        int pY=y;
	        // The bounds are strict: a target at x 80 that is 80 wide accepts pX from 81 to 159
	        // only. Only the target whose index equals targetIndex can score, and only while
	        // hitSprite shows frame 6.
	        if (pX > targetSet.target1.getX() && pX < (targetSet.target1.getX() + targetSet.target1.getWidth()) && pY > targetSet.target1.getY()
	            && pY < (targetSet.target1.getY() + targetSet.target1.getHeight()) && levelView.targetIndex==0 && levelView.hitSprite.getFrame() ==6)
			{
	            targetSet.target1.setVisible(false);
	            targetSet.hit = true;
	            // The score goes through targetSet.midlet.menuScreen.hudPanel, not this.hudPanel.
	            targetSet.midlet.menuScreen.hudPanel.addCoin();
	        }
			if (pX > targetSet.target2.getX() && pX < (targetSet.target2.getX() + targetSet.target2.getWidth()) && pY > targetSet.target2.getY()
		        && pY < (targetSet.target2.getY() + targetSet.target2.getHeight()) && levelView.targetIndex==1 && levelView.hitSprite.getFrame() ==6)
		    {
				targetSet.target2.setVisible(false);
		        targetSet.hit = true;
		        targetSet.midlet.menuScreen.hudPanel.addCoin();
		    }
			if (pX > targetSet.target3.getX() && pX < (targetSet.target3.getX() + targetSet.target3.getWidth()) && pY > targetSet.target3.getY()
			        && pY < (targetSet.target3.getY() + targetSet.target3.getHeight()) && levelView.targetIndex==2 && levelView.hitSprite.getFrame() ==6)
			 {
				targetSet.target3.setVisible(false);
			     targetSet.hit = true;
			     targetSet.midlet.menuScreen.hudPanel.addCoin();
			 }
			if (pX > targetSet.target4.getX() && pX < (targetSet.target4.getX() + targetSet.target4.getWidth()) && pY > targetSet.target4.getY()
				&& pY < (targetSet.target4.getY() + targetSet.target4.getHeight()) && levelView.targetIndex==3 && levelView.hitSprite.getFrame() ==6)
			{
				targetSet.target4.setVisible(false);
			    targetSet.hit = true;
			    targetSet.midlet.menuScreen.hudPanel.addCoin();
			}
			if (pX > targetSet.target5.getX() && pX < (targetSet.target5.getX() + targetSet.target5.getWidth()) && pY > targetSet.target5.getY()
	            && pY < (targetSet.target5.getY() + targetSet.target5.getHeight()) && levelView.targetIndex==4 && levelView.hitSprite.getFrame() ==6)
	        {
	            targetSet.target5.setVisible(false);
	            targetSet.hit = true;
	            targetSet.midlet.menuScreen.hudPanel.addLife();
	        }
			if (pX > targetSet.target6.getX() && pX < (targetSet.target6.getX() + targetSet.target6.getWidth()) && pY > targetSet.target6.getY()
	            && pY < (targetSet.target6.getY() + targetSet.target6.getHeight()) && levelView.targetIndex==5 && levelView.hitSprite.getFrame() ==6)
	        {
	            targetSet.target6.setVisible(false);
	            targetSet.hit = true;
	            targetSet.midlet.menuScreen.hudPanel.addLife();
	        }
			
	    	}
		}
		else
		{
			// A release in any state other than running, stateCleared included, resumes running.
			state = stateRunning;
		}
    	
        //-----------soft keys-------------
		if (state == stateCleared)
		{  
			if(x < Screen.margin)
			{
				if(y > Screen.height - Screen.margin)
				{
					levelWon = false;
					state = stateRunning;
					
				}
			}
			
		}
    }
    
    /**
     * While running, every path returns without changing anything, wherever the drag is; in any
     * other state a drag resumes running like a tap.
     */
    public final void pointerDragged(int x,int y) {
    	
    	if (state == stateRunning)
		{
			if (x > Screen.width - pauseImage.getWidth() && x < Screen.width && y > Screen.height - 2*pauseImage.getHeight() )
			{
				
				if(GameCanvas.ready)
				{
				 return;
				}
			}

				if (x > Screen.width - pauseImage.getWidth() && x < Screen.width && y > Screen.height - pauseImage.getHeight() )
					
				{

				    return;
				}
			
			else
				{
				if(GameCanvas.ready)
					return;
				}
		}
		else
		{
			state = stateRunning;
		}
    	
    }

    /**
     * Sends the canvas to its pause state, plays sound 1 and calls full(); keyPressed and
     * pointerReleased both use it.
     */
    public final void goToMenu() {
    	GameCanvas.state = GameCanvas.statePause;
		midlet.midlet.sound.playSound(1);
		midlet.midlet.full();
    	
    }

    /**
     * Called once per tick, and does nothing outside stateRunning. While ready, it steps the
     * window, HUD, cursor and targets and then checks the goals; when ready is false, it only
     * counts ticks toward the game-over switch.
     */
    public final void update() {
        if (state == stateRunning)
		{
			if (GameCanvas.ready)
			{
				// level view
				
				levelView.frame++;
	            // Opens hitSprite one frame every delay ticks while spotPicked. At frame 6 the frame
	            // counter is not reset, so it runs past delay and this branch fires only once per
	            // opening. That single pass sets rows to 0, which starts the hold timer below.
	            if (levelView.frame == levelView.delay && levelView.spotPicked) 
	            {
	       
	                // Setting frame 6 again leaves the sprite as it is; zeroing rows here starts
	                // the hold.
	                if (levelView.hitSprite.getFrame() == 6) 
	                {
	                    levelView.hitSprite.setFrame(6);
	                    levelView.rows = 0;
	                }
	                else
	                {
	                    levelView.hitSprite.nextFrame();
	                    levelView.frame = 0;
	                }
	            }
	           
	            // direction times the closing steps. When it reaches delay with the window shut at
	            // frame 0, a new spot is picked and direction runs on past delay, so nothing more
	            // happens here until the hold check below zeroes it. With the window open, it
	            // steps back one frame and restarts, closing one frame every delay ticks.
	            levelView.direction++;
	            if (levelView.direction == levelView.delay)
	            {
	                if (levelView.hitSprite.getFrame() == 0)
	                {
	                    levelView.hitSprite.setFrame(0);
	                    levelView.spotPicked = false;
	                    // A new spot is drawn from the rows of grid. This needs grid to have at
	                    // least one row, which means currentLayout must hold a nonzero cell. All six
	                    // targets are shown again and targetIndex picks which one of them can be hit
	                    // this round.
	                    levelView.spotIndex = Screen.randomInt(0, levelView.grid.length);
	                    // spotRow and spotColumn are the grid cell chosen for this opening.
	                    levelView.spotRow = levelView.grid[levelView.spotIndex][0];
	                    levelView.spotColumn = levelView.grid[levelView.spotIndex][1];
	                    levelView.spotPicked = true;
	                    levelView.frame = 0;
	                    levelView.hitSprite.setFrameSequence(levelView.openSequence);
	                    // Showing all six again undoes any setVisible(false) left by a hit in the
	                    // last round.
	                    levelView.owner.menuScreen.targetSet.target1.setVisible(true);
	                    levelView.owner.menuScreen.targetSet.target2.setVisible(true);
	                    levelView.owner.menuScreen.targetSet.target3.setVisible(true);
	                    levelView.owner.menuScreen.targetSet.target4.setVisible(true);
	                    levelView.owner.menuScreen.targetSet.target5.setVisible(true);
	                    levelView.owner.menuScreen.targetSet.target6.setVisible(true);
	                   
	                    levelView.targetIndex = Screen.randomInt(0, 6);
	                }
	                else 
	                {
	                    levelView.hitSprite.prevFrame();
	                    // Each closing step also clears hit.
	                    levelView.owner.menuScreen.targetSet.hit = false;
	                    levelView.direction = 0;
	                }
	            }
	            // rows counts ticks since it was last zeroed when the window became fully open;
	            // reaching health zeroes direction, which starts the closing steps. At 20 frames a
	            // second, with delay 5 and health 50, the window stays open about 50 ticks and
	            // then closes one frame every 5 ticks.
	            levelView.rows++;
	            if (levelView.rows == levelView.health) 
	            {
	                levelView.direction = 0;
	            }
				
				// hud panel
				
	            hudPanel.hudCounter++;
	            // The coin and life sprites advance together every animDelay ticks.
	            if (hudPanel.hudCounter == hudPanel.animDelay) 
	            {
	                hudPanel.coinSprite.nextFrame();
	                hudPanel.lifeSprite.nextFrame();
	                hudPanel.hudCounter = 0 ;
	            }
	            hudPanel.secondTick++;
	            // One second is counted each time secondTick reaches secondTicks.
	            if (hudPanel.secondTick == hudPanel.secondTicks)
	            {
	                hudPanel.seconds++;
	                hudPanel.secondTick=0;
	            }
	           
	            // Five casualties clear GameCanvas.ready, so from the next tick update takes the
	            // waiting branch and paint shows the game-over image. This fixed limit is separate
	            // from maxCasualties, which is used only in the win check.
	            if (hudPanel.casualties >= 5) 
	            {
	            	GameCanvas.ready= false;
			        hudPanel.midlet.midlet.sound.playSound(1);
	            }
				
				// player cursor
				
	            if (PlayerCursor.moveDirection == 0)
	                if (playerCursor.x > 0)
	                    playerCursor.x -= playerCursor.sprite.getWidth()/2;
	            // Each direction tests the edge before stepping half the cursor size, so the
	            // cursor can end up past an edge by less than half its size. With a 30-pixel
	            // cursor at x 10, a left step gives x -5.
	            if (PlayerCursor.moveDirection == 1)
	                if (playerCursor.x + playerCursor.sprite.getWidth() < Screen.width)
	                	playerCursor.x += playerCursor.sprite.getWidth()/2;
	            if (PlayerCursor.moveDirection == 3)
	                if (playerCursor.y > 0)
	                	playerCursor.y -= playerCursor.sprite.getHeight()/2;
	            if (PlayerCursor.moveDirection == 4)
	                if (playerCursor.y + playerCursor.sprite.getHeight() < Screen.height)
	                	playerCursor.y += playerCursor.sprite.getHeight()/2;
				
				// target set
				
	            targetSet.animTick++;
	            // All six targets advance one frame together every animDelay ticks, using the
	            // sequence set in resetLevel.
	            if (targetSet.animTick == targetSet.animDelay)
	            {
	                targetSet.target1.nextFrame();
	                targetSet.target2.nextFrame();
	                targetSet.target3.nextFrame();
	                targetSet.target4.nextFrame();
	                targetSet.target5.nextFrame();
	                targetSet.target6.nextFrame();
	              
	                targetSet.animTick = 0;
	            }
				
	            // A win needs enough saved, enough whole seconds and no more casualties than
	            // allowed. levelWon blocks a second Progress.complete call, and stateCleared stops
	            // update until input resumes play.
	            if(hudPanel.saved >= requiredScore && hudPanel.seconds >= requiredTime && (hudPanel.casualties<=maxCasualties) && (!levelWon))
	            {
	        		levelWon = true;				
	            	Progress.complete(Progress.currentLevel);				
	            	state = stateCleared;
	            	return;
	            }
			    
			}
			else
			{
				// wait a while
				
				int waitTime = 2000 / Screen.frameRate;
				if (waitCounter >= waitTime)
				{
					waitCounter = 0;
					GameCanvas.state = GameCanvas.stateGameOver;
					midlet.midlet.full();
					return;
				}
				waitCounter++;
			}
		}
    }


}
