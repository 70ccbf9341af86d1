/*
 * Client-side screen for editing a replacement wand's settings: its shape, its mode, two on/off
 * flags and up to three block positions. The constructor builds every control into the children
 * list. Each frame, renderBg calls loadFromItemNBT on the container before drawing the panel and
 * each child, so what is shown follows what the container reads back from the wand. A click goes
 * to the first child whose area holds the cursor. A control with a callback changes the shared
 * WandContainerMenu fields, then saves them to the wand's NBT and sends a WandNBTExchange packet
 * to the server. Closing the screen saves once more.
 */
package jpan.emcbaubles.items.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import jpan.emcbaubles.PacketHandler;
import jpan.emcbaubles.items.BlockReplacementWand;

import moze_intel.projecte.gameObjs.gui.PEContainerScreen;
import moze_intel.projecte.utils.text.TextComponentUtil;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class WandSelectGui extends PEContainerScreen<WandContainerMenu> {

	/**
	 * Drawn stretched over the whole imageWidth by imageHeight panel, using the full texture from
	 * UV 0 to 1.
	 */
	private static final ResourceLocation bg = new ResourceLocation("emcbaubles", "textures/gui/build_wand_gui_bg.png");
	/**
	 * Sprite sheet shared by every button; each button picks its sprite with fractional UV bounds
	 * rather than pixel offsets.
	 */
	private static final ResourceLocation buttonsTexture = new ResourceLocation("emcbaubles", "textures/gui/build_wand_gui_buttons.png");
	/**
	 * Inner-class callbacks reach this through parent.container.
	 */
	private WandContainerMenu container;
	
	Button exit;
	Button confirm;
	Button radius;
	Button toggleThird;
	
	Button clearHeld;
	
	
	ButtonCollection shapes;
	ButtonCollection modes;
	
	BlockButtonCollection block1Buttons;
	BlockButtonCollection block2Buttons;
	BlockButtonCollection block3Buttons;
	
	/**
	 * Order matters: mouseClicked tests children in this order and stops at the first hit, and
	 * renderLabelsAndButtons draws them in this order.
	 */
	List<Button> children;	
	
	/**
	 * The title argument is ignored and a translated key is used instead.
	 */
	public WandSelectGui(WandContainerMenu container, Inventory invPlayer, Component title) {
		super(container, invPlayer, TextComponentUtil.smartTranslate("emcb.wand.gui.title"));
		this.container = container;
		
		this.imageWidth = 255;
		this.imageHeight = 230;
		
		this.children = new ArrayList<Button>();
		
		// Positions passed to Button are offsets from the panel's top-left corner. This callback
		// only closes the screen, and onClose saves the wand's NBT.
		exit = new Button(this, 230, 5, 10.0f/12.0f,
												   1.0f, 
												   10.0f/12.0f, 
												   1.0f, false, (x) -> {
			x.parent.onClose();
			return x;
		});
		children.add(exit);
		
		confirm = new Button(this, 220, 135, 10.0f/12.0f,
												   1.0f, 
												   6.0f/12.0f, 
												   8.0f/12.0f, false, (x) -> {

			// The boolean passed is the negation of the current shape's allowsThirdPoint, where
			// the shape is read from the held item. If getNextPointToDefine returns -1, the wand's
			// use action runs directly; any other value just closes the screen.
			int pnt = ((BlockReplacementWand) x.parent.container.wand.getItem()).getNextPointToDefine(x.parent.container.owner.getItemInHand(x.parent.container.hand), !BlockReplacementWand.appliedShapes.get(((BlockReplacementWand) x.parent.container.wand.getItem())
					.getShape(x.parent.container.owner.getItemInHand(x.parent.container.hand)))
					.allowsThirdPoint());
			
			LogUtils.getLogger().debug("pnt = " + pnt);
			
			if(pnt == -1) {
				// The hit vector is block1_pos's integer corner coordinates, not the block centre,
				// with face DOWN and inside set to false.
				UseOnContext useCtx = new UseOnContext(x.parent.container.owner, x.parent.container.hand, 
					     new BlockHitResult(
					    		 new Vec3(x.parent.container.block1_pos.getX(), x.parent.container.block1_pos.getY(), x.parent.container.block1_pos.getZ()), Direction.DOWN, x.parent.container.block1_pos, false));			
	
				x.parent.container.wand.onItemUseFirst(useCtx);	

			}
			
			
			x.parent.onClose();
			return x;
		});
		children.add(confirm);
		
		
		
		// A radio group whose list index is the shape value stored in container.shape. There are
		// seven buttons in a two-column grid at x 190/210 and y 20 to 80, so the order of these
		// arguments fixes which button means which shape.
		shapes = new ButtonCollection(this,
				new Button(this, 190, 20, 6.0f / 12.0f,
		                							  8.0f / 12.0f, 
		                							  1.0f / 6.0f,
		                							  1.0f / 3.0f, false, null),
				new Button(this, 210, 20, 6.0f / 12.0f,
 							  			 			  8.0f / 12.0f, 
 							  			 			  0.0f,
 							  			 			  1.0f / 6.0f, false, null),
				new Button(this, 190, 40, 6.0f / 12.0f,
				 								 	  8.0f / 12.0f, 
				 								 	  1.0f / 2.0f,
				 								 	  2.0f / 3.0f, false, null),
				new Button(this, 210, 40, 6.0f / 12.0f,
										 			  8.0f / 12.0f, 
										 			  2.0f / 6.0f,
										 			  3.0f / 6.0f, false, null),
				new Button(this, 190, 60, 6.0f / 12.0f,
	 								 	  			  8.0f / 12.0f, 
	 								 	  			  5.0f / 6.0f,
							 	                     		  1.0f, false, null),
				new Button(this, 210, 60, 6.0f / 12.0f,
													  8.0f / 12.0f, 
													  4.0f / 6.0f,
							 	                      5.0f / 6.0f, false, null),
								 	  
				new Button(this, 190, 80, 1.0f / 6.0f,
	 								 	  		  	  2.0f / 6.0f, 
	 								 	  		  	  5.0f / 6.0f,
	 								 	  		  		   1.0f, false, null)
				
		);
		
		// container.shape is used directly as an index, so it must be between 0 and 6 or get
		// throws. Every member was built untoggled, so the collection's constructor left
		// toggledNum at -1, and it has to be set here.
		shapes.buttons.get(container.shape).toggled = true;
		shapes.toggledNum = container.shape;
		
		// ButtonCollection.toggle passes the collection itself, not the clicked member, to
		// funcToRun, which is why the cast is needed.
		shapes.funcToRun = (x) -> {
			x.parent.container.shape = (byte) ((ButtonCollection) x).toggledNum;
			return x;
		};
		
		children.add(shapes);
		
		
		// Six buttons in a row at y 124, x 5 to 105 in steps of 20. The list index becomes
		// container.mode, so mode must be between 0 and 5 for the lookup below.
		modes = new ButtonCollection(this,
				new Button(this, 5, 124, 1.0f / 6.0f,
						  					  	  	  2.0f / 6.0f, 
						  					  	  	  0.0f,
						  					  	  	  1.0f / 6.0f, false, null),
				new Button(this, 25, 124, 1.0f / 6.0f,
						  					  	  	  2.0f / 6.0f, 
						  					  	  	  1.0f / 6.0f,
						  					  	  	  2.0f / 6.0f, false, null),
				new Button(this, 45, 124, 1.0f / 6.0f,
						  					  	  2.0f / 6.0f, 
						  					  	  2.0f / 6.0f,
						  					  	  3.0f / 6.0f, false, null),
				new Button(this, 65, 124, 1.0f / 6.0f,
						  					  	   2.0f / 6.0f, 
						  					  	   3.0f / 6.0f,
						  					  	   4.0f / 6.0f, false, null),
				
				
				new Button(this, 85, 124, 10.0f / 12.0f,
	  					  	  						  1.0f, 
	  					  	  						  4.0f / 6.0f,
	  					  	  						  5.0f / 6.0f, false, null),
				
				new Button(this, 105, 124, 1.0f / 6.0f,
	  					  	   2.0f / 6.0f, 
	  					  	   4.0f / 6.0f,
	  					  	   5.0f / 6.0f, false, null)
				
		);
		
		modes.buttons.get(container.mode).toggled = true;
		modes.toggledNum = container.mode;
		
		modes.funcToRun = (x) -> {
			x.parent.container.mode = (byte) ((ButtonCollection) x).toggledNum;
			return x;
		};
		
		children.add(modes);
			
		
		// The toggled flag is kept as the inverse of isRadius. Button.toggle flips toggled before
		// the callback runs, so each click flips isRadius. Example: isRadius true gives toggled
		// false; a click gives toggled true, then isRadius false.
		radius = new Button(this, 210, 100, 10.0f / 12.0f, 
				  													1.0f, 
				  													0.0f,
				  													1.0f / 6.0f, !container.isRadius, (x) -> {
			x.parent.container.isRadius = !x.toggled;
			return x;
		});
		children.add(radius);
		
		// Same inverted pattern as radius, applied to selectsThird.
		toggleThird = new Button(this, 10, 90, 10.0f / 12.0f, 
																1.0f, 
																1.0f / 6.0f,
																2.0f / 6.0f, !container.selectsThird, (x) -> {
			x.parent.container.selectsThird = !x.toggled;
			return x;
		});
		children.add(toggleThird);
		
		// Button.toggle flips toggled and this callback flips it back, so the button never stays
		// drawn as pressed and acts as a one-shot action.
		clearHeld = new Button(this, 190, 124, 8.0f / 12.0f, 
				  												   10.0f / 12.0f, 
				  												   5.0f / 6.0f,
				  												   1.0f, false, (x) -> {
			x.parent.container.clearPickupItem();
			x.toggled = !x.toggled;
			return x;
		});
		
		children.add(clearHeld);
		
		// Coordinate editors for position slots 1 to 3. The slot number is what is passed to
		// getBlockPos, setBlockPos and clearBlock.
		block1Buttons = new BlockButtonCollection(this, 1, 51, 21);
		block2Buttons = new BlockButtonCollection(this, 2, 51, 57);
		block3Buttons = new BlockButtonCollection(this, 3, 51, 92);
		
		children.add(block1Buttons);
		children.add(block2Buttons);
		children.add(block3Buttons);
		
	}


	@Override
	protected void renderBg(GuiGraphics graphics, float pPartialTick,  int pMouseX, int pMouseY) {
		
		// Runs on every frame before anything is drawn.
		container.loadFromItemNBT(container.owner, container.owner.level(), container.wand);		
		
		RenderSystem.setShader(GameRenderer::getPositionTexShader);
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShaderTexture(0, bg);
		innerBlit(graphics.pose().last().pose(), this.leftPos, this.leftPos + this.imageWidth, this.topPos, this.topPos + this.imageHeight, 0, 0.0f, 1.0f, 0.0f, 1.0f);
		
		// The title is drawn here rather than in renderLabels, offset by leftPos/topPos because
		// this method draws in screen coordinates.
		graphics.drawString(this.font, this.title, this.leftPos + 5, 5 + this.topPos, 4210752, false);
		
		renderLabelsAndButtons(graphics, this.leftPos, this.topPos);
		
	}

	/**
	 * Draws nothing; all text comes from renderBg and renderLabelsAndButtons.
	 */
	@Override
	protected void renderLabels(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {

		
	}
	
	/**
	 * x and y are the panel's top-left corner on screen. The labels are drawn first, and the
	 * buttons are drawn over them.
	 */
	private void renderLabelsAndButtons(GuiGraphics graphics, int x, int y) {
		
		graphics.drawString(this.font, TextComponentUtil.smartTranslate("emcb.wand.gui.shapes"), x + 190, y + 10,
				4210752, false);
		
		graphics.drawString(this.font, TextComponentUtil.smartTranslate("emcb.wand.gui.picked"), x + 170, y + 115,
				4210752, false);
		
		for(Button b : children) {
			b.render(graphics);
		}
		
	}

	
	/**
	 * Ignores which mouse button was pressed. A hit consumes the click, and only a miss on every
	 * child falls through to the superclass.
	 */
	@Override
	public boolean mouseClicked(double pMouseX, double pMouseY, int pButton) {

		for(Button b : children) {
			if(b.isHovering((int) pMouseX, (int) pMouseY)) {
				b.toggle((int) pMouseX, (int) pMouseY);
				return true;
			}
				
		}
		
		return super.mouseClicked(pMouseX, pMouseY, pButton);
		
	}

	@Override
	public void onClose() {
		// Saved before super.onClose so the last state is written while the screen is still open.
		container.saveToItemNBT(container.wand);
		super.onClose();
	}

	
	/**
	 * Emits one textured quad in POSITION_TEX format: bottom-left, bottom-right, top-right,
	 * top-left, all at depth pBlitOffset. The UV arguments are fractions of the bound texture, so
	 * 0 to 1 covers the whole image.
	 */
	private static void innerBlit(Matrix4f pMatrix, int pX1, int pX2, int pY1, int pY2, int pBlitOffset, float pMinU, float pMaxU, float pMinV, float pMaxV) {
	      RenderSystem.setShader(GameRenderer::getPositionTexShader);
	      BufferBuilder bufferbuilder = Tesselator.getInstance().getBuilder();
	      bufferbuilder.begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_TEX);
	      bufferbuilder.vertex(pMatrix, pX1, pY2, pBlitOffset).uv(pMinU, pMaxV).endVertex();
	      bufferbuilder.vertex(pMatrix, pX2, pY2, pBlitOffset).uv(pMaxU, pMaxV).endVertex();
	      bufferbuilder.vertex(pMatrix, pX2, pY1, pBlitOffset).uv(pMaxU, pMinV).endVertex();
	      bufferbuilder.vertex(pMatrix, pX1, pY1, pBlitOffset).uv(pMinU, pMinV).endVertex();
	      BufferUploader.drawWithShader(bufferbuilder.end());
	   }
	
	/**
	 * A 20 by 20 clickable square placed relative to the screen's panel. It has a UV rectangle in
	 * buttonsTexture, a toggled state and an optional callback.
	 */
	private class Button {
		
		WandSelectGui parent;
		
		int leftPos;
		int topPos;
		
		float xStart, xEnd;
		float yStart, yEnd;
		
		boolean toggled;
		
		Function<Button, Button> funcToRun;
		
		
		/**
		 * Used by ButtonCollection, which sets parent itself. leftPos and topPos stay at 0 unless
		 * the subclass sets them.
		 */
		protected Button() {}
		
		public Button(WandSelectGui parent, int left, int top, float xStart, float xEnd, float yStart, float yEnd, boolean toggled, Function<Button, Button> funcToRun) {
			this.parent = parent;
			this.leftPos = left;
			this.topPos = top;
			this.xStart = xStart;
			this.xEnd = xEnd;
			this.yStart = yStart;
			this.yEnd = yEnd;
			this.toggled = toggled;
			this.funcToRun = funcToRun;
		}
		
		/**
		 * The bounds are strict, so the outer edge pixels don't count. Example: with the panel at
		 * leftPos 100 and a button offset of 190, x from 291 to 309 hits.
		 */
		public boolean isHovering(int x, int y) {
			return x > absolutePosX() && 
				   x < absolutePosX() + 20 && 
				   y > absolutePosY() && 
				   y < absolutePosY() + 20;
		}
		
		/**
		 * Returns null when the cursor is outside the button. The flag flips either way, but
		 * saving and sending only happen when a callback is set.
		 */
		public Boolean toggle(int x, int y) {
			if(isHovering(x, y)) {
				toggled = !toggled;
				if(funcToRun != null) {
					funcToRun.apply(this);
					
					container.saveToItemNBT(container.wand);
					
					PacketHandler.INSTANCE.sendToServer(new PacketHandler.WandNBTExchange(container.wand));
				}
				return toggled;
			} else return null;
		}
		
		/**
		 * parent.leftPos is the screen's field. The bare leftPos inside Button is the button's own
		 * offset, which hides the outer field.
		 */
		public int absolutePosX() {
			return parent.leftPos + leftPos;
		}
		
		public int absolutePosY() {
			return parent.topPos + topPos;
		}
		
		/**
		 * A pressed button samples the sprite one sixth of the texture width to the left. Example:
		 * radius unpressed uses U 10/12 to 1, and pressed uses 2/3 to 5/6.
		 */
		public void render(GuiGraphics graphics) {
			
			RenderSystem.setShader(GameRenderer::getPositionTexShader);
			RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
			RenderSystem.setShaderTexture(0, buttonsTexture);
			
			if(toggled) {
				innerBlit(graphics.pose().last().pose(), absolutePosX(), absolutePosX() + 20, absolutePosY(), absolutePosY() + 20, 0,
					xStart - 1.0f / 6.0f, xEnd - 1.0f / 6.0f, yStart, yEnd);
			} else {
				innerBlit(graphics.pose().last().pose(), absolutePosX(), absolutePosX() + 20, absolutePosY(), absolutePosY() + 20, 0,
						xStart, xEnd, yStart, yEnd);
			}
			
		}
		
	}
	
	/**
	 * A 5 by 5 variant. Its render ignores toggled, so it has no pressed sprite.
	 */
	private class MiniButton extends Button {
		
		public MiniButton(WandSelectGui parent, int left, int top, float xStart, float xEnd, float yStart, float yEnd, boolean toggled, Function<Button, Button> funcToRun) {
			super(parent, left, top, xStart, xEnd, yStart, yEnd, toggled, funcToRun);
		}
		
		@Override
		public boolean isHovering(int x, int y) {
			return x > absolutePosX() && 
				   x < absolutePosX() + 5 && 
				   y > absolutePosY() && 
				   y < absolutePosY() + 5;
		}
		
		@Override
		public void render(GuiGraphics graphics) {
			
			RenderSystem.setShader(GameRenderer::getPositionTexShader);
			RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
			RenderSystem.setShaderTexture(0, buttonsTexture);
			innerBlit(graphics.pose().last().pose(), absolutePosX(), absolutePosX() + 5, absolutePosY(), absolutePosY() + 5, 0,
					xStart, xEnd, yStart, yEnd);
			
		}
		
	}
	
	/**
	 * A radio group that counts as one child: it hovers if any member hovers, and it holds the
	 * index of the selected member.
	 */
	private class ButtonCollection extends Button {
		
		List<Button> buttons;
		int toggledNum;
		
		/**
		 * toggledNum ends at the last member passed in already toggled, or -1 if none is.
		 */
		public ButtonCollection(WandSelectGui parent, Button... buttons) {
			super();
			this.parent = parent;
			this.buttons = new ArrayList<Button>();
			this.toggledNum = -1;
			
			int i = 0;
			for(Button b : buttons) {
				this.buttons.add(b);
				if(b.toggled) toggledNum = i;
				i++;
			}
			
		}
		
		@Override
		public boolean isHovering(int x, int y) {
			for(Button b : buttons) {
				if(b.isHovering(x, y))
					return true;
			}
			return false;
		}
		
		/**
		 * Only the first hovered member counts. The members' own callbacks are never run; only the
		 * collection's funcToRun is.
		 */
		@Override
		public Boolean toggle(int x, int y) {
						
			int i = 0;
			for(Button b : buttons) {
				if(b.isHovering(x, y))
					break;
				i++;
			}
			
			// The cursor is over no member.
			if(i >= buttons.size())
				return null;
			

			// Clicking the member that is already selected changes nothing but still returns true,
			// so the click is consumed.
			if(!buttons.get(i).toggled) {
				for(Button b : buttons)
					b.toggled = false;
				buttons.get(i).toggled = true;
				toggledNum = i;
				if(funcToRun != null) {
					
					funcToRun.apply(this);
					
					container.saveToItemNBT(container.wand);
					
					PacketHandler.INSTANCE.sendToServer(new PacketHandler.WandNBTExchange(container.wand));
				}
				
			}
			
			return true;
		}
		
		@Override
		public void render(GuiGraphics graphics) {
			for(Button b : buttons)
				b.render(graphics);
		}
		
		
		
	}
	
	private class BlockButtonCollection extends ButtonCollection {
		
		public static final int REMOVE_BUTTON = 0;
		public static final int X_ADD_BUTTON = 1;
		public static final int X_REMOVE_BUTTON = 2;
		public static final int Y_ADD_BUTTON = 3;
		public static final int Y_REMOVE_BUTTON = 4;
		public static final int Y_MAX_BUTTON = 5;
		public static final int Y_MIN_BUTTON = 6;
		public static final int Z_ADD_BUTTON = 7;
		public static final int Z_REMOVE_BUTTON = 8;

		private int slotNum;
		
		/**
		 * super(parent) with no buttons leaves the list empty. leftPos/topPos are set on the
		 * collection itself so the member offsets below and the coordinate labels in render derive
		 * from them.
		 */
		public BlockButtonCollection(WandSelectGui parent, int slotNum, int left, int top) {
			super(parent);
			
			this.topPos = top;
			this.leftPos = left;
			this.slotNum = slotNum;
			
			// The clear button sits 22 pixels left of and 2 pixels above the editor's origin, and
			// it clears the whole slot.
			buttons.add(
				new Button(parent, leftPos - 22, topPos - 2, 
						(2.0f/3.0f), 
						5.0f / 6.0f, 
					   5.0f / 6.0f, 1.0f, false, (x) -> {
					   x.parent.container.clearBlock(slotNum);
					   x.toggled = false;
					   return x;
				})
			);
			
			// The + and - buttons sit in a column at +20, one pair per axis, 5 pixels apart: X at
			// -10/-5, Y at +1/+6, Z at +12/+17. They line up with the X, Y and Z labels drawn at
			// -10, +1 and +12.
			buttons.add(
				new MiniButton(parent, leftPos + 20, topPos - 10, 
						(2.0f/3.0f), 
						(2.0f/3.0f + 1.0f/24.0f), 
					   (4.0f/12.0f), (4.5f / 12.0f), false, (x) -> {
					   
					   // A null position means the slot is unset, so the adjust buttons do nothing
					   // until a position exists.
					   BlockPos p1 = x.parent.container.getBlockPos(slotNum);
					   
					   if(p1 != null)
						   x.parent.container.setBlockPos(slotNum, p1.offset(1, 0, 0));


					   // Button.toggle already flipped this flag; resetting it keeps the mini
					   // button unpressed.
					   x.toggled = false;
					   return x;
				})
			);	
			buttons.add(
				new MiniButton(parent, leftPos + 20, topPos - 5, 
						(2.0f/3.0f), 
						(2.0f/3.0f + 1.0f/24.0f), 
					   (1.0f/3.0f + 1.0f/12.0f), (11.0f / 24.0f), false, (x) -> {
						   

					   BlockPos p1 = x.parent.container.getBlockPos(slotNum);
					   
					    if(p1 != null) 
						    x.parent.container.setBlockPos(slotNum, p1.offset(-1, 0, 0));

  
					   x.toggled = false;
					   return x;
				})
			);
			
			buttons.add(
				new MiniButton(parent, leftPos + 20, topPos + 1, 
						(2.0f/3.0f), 
						(2.0f/3.0f + 1.0f/24.0f), 
					   (4.0f/12.0f), (4.5f / 12.0f), false, (x) -> {
					   
					   BlockPos p1 = x.parent.container.getBlockPos(slotNum);
					   
					    if(p1 != null)
						   x.parent.container.setBlockPos(slotNum, p1.offset(0, 1, 0));
					    

					   x.toggled = false;
					   return x;
				})
			);
			
			buttons.add(
				new MiniButton(parent, leftPos + 20, topPos + 6, 
						(2.0f/3.0f), 
						(2.0f/3.0f + 1.0f/24.0f), 
					   (1.0f/3.0f + 1.0f/12.0f), (11.0f / 24.0f), false, (x) -> {
					   
					   BlockPos p1 = x.parent.container.getBlockPos(slotNum);
					   

					    if(p1 != null) 
						    x.parent.container.setBlockPos(slotNum, p1.offset(0, -1, 0));
					    

					   x.toggled = false;
					   return x;
				})
				
			);
			
			buttons.add(
				new MiniButton(parent, leftPos + 20, topPos + 12, 
						(2.0f/3.0f), 
						(2.0f/3.0f + 1.0f/24.0f), 
					   (4.0f/12.0f), (4.5f / 12.0f), false, (x) -> {
					   
					   BlockPos p1 = x.parent.container.getBlockPos(slotNum);
					   
    

					    if(p1 != null)
						   x.parent.container.setBlockPos(slotNum, p1.offset(0, 0, 1));
					    

					   x.toggled = false;
					   return x;
				})
			);
			
			buttons.add(
				new MiniButton(parent, leftPos + 20, topPos + 17, 
						(2.0f/3.0f), 
						(2.0f/3.0f + 1.0f/24.0f), 
					   (1.0f/3.0f + 1.0f/12.0f), (11.0f / 24.0f), false, (x) -> {
						   
					   BlockPos p1 = x.parent.container.getBlockPos(slotNum);
					   

					   
					   if(p1 != null)
						   x.parent.container.setBlockPos(slotNum, p1.offset(0, 0, -1));
 

					   x.toggled = false;
					   return x;
				})
			);
			
			// The second column at +26 holds two buttons that jump Y to the top or bottom of the
			// world.
			buttons.add(
					new MiniButton(parent, leftPos + 26, topPos + 1, 
							(3.0f/4.0f), 
							(3.0f/4.0f + 1.0f/24.0f), 
						   (4.0f/12.0f), (4.5f / 12.0f), false, (x) -> {
						   
						   BlockPos p1 = x.parent.container.getBlockPos(slotNum);
						   

						   if(p1 != null)
							   x.parent.container.setBlockPos(slotNum, new BlockPos(p1.getX(), x.parent.container.owner.level().getMaxBuildHeight() - 1, p1.getZ()));
						   
						   
	 
						   x.toggled = false;
						   return x;
					})
			);
			
			buttons.add(
					new MiniButton(parent, leftPos + 26, topPos + 6, 
							(3.0f/4.0f), 
							(3.0f/4.0f + 1.0f/24.0f), 
						   	(1.0f/3.0f + 1.0f/12.0f), (11.0f / 24.0f), false, (x) -> {
						   
						   BlockPos p1 = x.parent.container.getBlockPos(slotNum);

						   if(p1 != null)
							   x.parent.container.setBlockPos(slotNum, new BlockPos(p1.getX(), x.parent.container.owner.level().getMinBuildHeight(), p1.getZ()));

	 
						   x.toggled = false;
						   return x;
					})
			);
			
		}
		
		/**
		 * Unlike ButtonCollection, every hovered member is toggled, not just the first, and
		 * selection is not exclusive.
		 */
		@Override
		public Boolean toggle(int x, int y) {
			boolean anyToggled = false;
			for(Button b : buttons) {
				if(b.isHovering(x, y)) {
					b.toggle(x, y);
					anyToggled = true;
				}
						
			} 
			
			// This save and send come after the ones each member's Button.toggle already did,
			// since every member has a callback.
			if(anyToggled) {
				container.saveToItemNBT(container.wand);
				PacketHandler.INSTANCE.sendToServer(new PacketHandler.WandNBTExchange(container.wand));
				return true;
			} else
				return null;
			
			
		}
		
		@Override
		public void render(GuiGraphics graphics) {
			
			// Reads the slot's position on every frame, so the labels follow each adjustment as
			// soon as the container's position changes.
			BlockPos p1 = parent.container.getBlockPos(slotNum);
			
			// An unset slot shows ??? in place of each coordinate.
			if(p1 == null) {
				graphics.drawString(font, Component.literal("X: ???"), absolutePosX() + 32, absolutePosY() - 10,
						4210752, false);
				graphics.drawString(font, Component.literal("Y: ???"),absolutePosX() + 32, absolutePosY() + 1,
						4210752, false);
				graphics.drawString(font, Component.literal("Z: ???"),absolutePosX() + 32, absolutePosY() + 12,
						4210752, false);
			} else {
				graphics.drawString(font, Component.literal("X: " + p1.getX()), absolutePosX() + 32, absolutePosY() - 10,
						4210752, false);
				graphics.drawString(font, Component.literal("Y: " + p1.getY()),absolutePosX() + 32, absolutePosY() + 1,
						4210752, false);
				graphics.drawString(font, Component.literal("Z: " + p1.getZ()), absolutePosX() + 32, absolutePosY() + 12,
						4210752, false);
			}
				
			
			for(Button b : buttons)
				b.render(graphics);
		}
		
	}
	
}
