/*
 * Draws the children of one subsystem node as movable displays on a fixed 10000 by 10000 canvas
 * with no layout manager, and handles selection and scrolling with the mouse. loadModelToView
 * rebuilds everything from the model: it clears the panel, the subsystem-to-display map and the
 * selection, then creates one expanded display per child, filled with collapsed displays for that
 * child's own children. saveDisplayData writes each display's data back to its subsystem, so it
 * must run before a reload or those changes are lost; saveViewToModel does both in that order. A
 * left-button drag draws a dashed band that selects the displays it touches, a middle-button or
 * Ctrl+left drag scrolls the view, and changes are announced as property-change events under the
 * keys declared below.
 */
package cl.cgs.rmes.display;

import cl.cgs.rmes.common.DisplayData;
import cl.cgs.rmes.common.Subsystem;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Rectangle2D;
import java.awt.image.MemoryImageSource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * The DisplayPanel is a canvas with displays over it that represent particular equipments or subsystems
 */
public class DisplayPanel extends JPanel {

    public static final String MOUSE_POSITION           = "dp_mouse_position";
    public static final String START_DRAG               = "dp_start_drag";
    public static final String END_DRAG                 = "dp_end_drag";
    public static final String SUBSYSTEM_SELECTED       = "dp_subsystem_selected";

    /**
     * Passed to both display factories for every display they create.
     */
    private final DisplayInterfaceModel model;
    /**
     * Set by the press handler, which sets at most one of these two flags per press; they decide
     * which branch the drag and release handlers take.
     */
    private boolean dragging;
    private boolean movingCanvas;

    /**
     * The node whose children are shown; null until the first load, which saveDisplayData,
     * selectMultipleDisplay and deselectAllDisplays check for.
     */
    private Subsystem drawPanelNode;
    private Map<Subsystem, ExpandedMachineDisplay> ssToExpDisplay;

    /**
     * initDragPoint and dragPoint are the two corners of the selection band and are non-null only
     * between startDrag and endDrag.
     */
    private Point initDragPoint = null;
    private Point dragPoint = null;
    private Point startPoint = null;
    /**
     * Screen position of the previous canvas-move event, reset after each scroll step.
     */
    private Point movingCanvasStartPoint = null;
    private Point endPoint = null;
    /**
     * Last known mouse position, used by moveSelectedMachines to keep scrolling along with moved
     * displays when the pointer is outside the panel.
     */
    private Point last = null;


    /**
     * Listeners added through addExpandedMachineDisplayListener go into this factory's list.
     */
    private final ExpandedMachineDisplayFactory factoryExpanded
			= new ExpandedMachineDisplayFactory();
    private final CollapsedMachineDisplayFactory factoryCollapsed
			= new CollapsedMachineDisplayFactory();

	/**
	 * Subsystems currently selected, kept in the order of drawPanelNode's children; rebuilt by
	 * each select method and emptied on reload.
	 */
	private List<Subsystem> selectedSubsystems;
	JMenuItem copyMenuItem ;
	JMenuItem deleteMenuItem ;
	JMenuItem pasteMenuItem ;
	JMenuItem realocateMenuItem;

    /**
     * Creates new form DisplayPanel
     */
    public DisplayPanel(DisplayInterfaceModel model) {
        this.model = model;
        initComponents();
        // Runs after initComponents, so its null layout replaces the BorderLayout set there and
        // displays are placed by absolute coordinates.
        initValues();        
    }

    private void initValues()
    {
    	ssToExpDisplay			= new HashMap<Subsystem, ExpandedMachineDisplay>(); 
        selectedSubsystems  	= new ArrayList<Subsystem>(0);
        
        this.setLayout(null);
        
        // The canvas size is fixed; checkDrawPanelBounds uses it as the limit for moving displays.
        this.setBounds(0, 0, 10000, 10000);
        this.setPreferredSize(new Dimension(10000, 10000));
        
        this.setBackground(new Color(255, 255, 255));
        this.setAutoscrolls(true);
        
        this.addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {				
				
				requestFocus();
				int modEx = e.getModifiersEx();
				// The modifiers must equal the mask exactly: a middle press with a key held is
				// ignored, and Ctrl+left with another key also down falls through to the selection
				// drag below.
				if (modEx == InputEvent.BUTTON2_DOWN_MASK || modEx == InputEvent.BUTTON1_DOWN_MASK + InputEvent.CTRL_DOWN_MASK) {
					startMovingCanvas(e);
					return;
				}

				if (e.getButton() == MouseEvent.BUTTON1) {
					// Kept apart from initDragPoint so the release handler can tell a click from a
					// drag.
					startPoint = e.getPoint();
					startDrag(e.getPoint());
				}
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if (dragging) {
					endPoint = e.getPoint();
					// Zero distance means press and release at the same point, a plain click,
					// which clears the selection before the drag ends.
					if(startPoint.distance(endPoint)==0)
					{						
						deselectAllDisplays();
					}
					endDrag(e.getPoint());
				}
				else if(movingCanvas){
					endMovingCanvas();
				}				
			}
        });

        this.addMouseMotionListener(new MouseMotionAdapter() {

			// Every canvas-move event scrolls by this fixed number of pixels per axis, whatever
			// the mouse distance.
			private final int movingCanvasSpeed = 20;

			@Override
			public void mouseDragged(MouseEvent e) {
				DisplayPanel.this.requestFocus();
				
				if(dragging) {
					onDrag(e.getPoint());
					// A 1 by 1 rectangle at the pointer makes the enclosing scroll view follow the
					// band past the visible edge.
					Rectangle r = new Rectangle(e.getX(),e.getY(),1,1);				
					((JComponent)e.getSource()).scrollRectToVisible(r);
				}else if(movingCanvas){
				    int deltaX = (int)(e.getXOnScreen() - movingCanvasStartPoint.getX());
				    int deltaY = (int)(e.getYOnScreen() - movingCanvasStartPoint.getY());
				    // Only the sign of the movement is kept and scaled to the fixed step: a move
				    // of +3 or +40 pixels both scroll by +20, a move of -7 scrolls by -20, and 0
				    // leaves that axis still.
				    deltaX = (deltaX == 0 ? deltaX : (deltaX / Math.abs(deltaX)) * movingCanvasSpeed);
				    deltaY = (deltaY == 0 ? deltaY : (deltaY / Math.abs(deltaY)) * movingCanvasSpeed);
					Rectangle bounds = DisplayPanel.this.getVisibleRect();
					bounds.translate(deltaX, deltaY);
					((JComponent) e.getSource()).scrollRectToVisible(bounds);

					// Reset to the current point so the next event measures only new movement.
					movingCanvasStartPoint = e.getLocationOnScreen();
				}
			}

            @Override
            public void mouseMoved(MouseEvent e) {
                firePropertyChangeMousePosition();
            }
        });
    }
    
    public void saveViewToModel(Subsystem ssSelected)
    {
		// Se guardan los datos de las visualizaciones en al modelo
		saveDisplayData();
    	
		// Reloads right after saving, so the rebuilt displays start from the data just stored.
		loadModelToView(ssSelected);
    }
    
    
    public void loadModelToView(Subsystem ssSelected)
    {
		// Displays of the previous node are discarded together with the map entries and the
		// selection.
		this.removeAll();
		ssToExpDisplay.clear();
		selectedSubsystems.clear();
		
		drawPanelNode	= ssSelected;

		// When an equipment is chosen, its parent's children are drawn instead and the equipment's
		// own display is then marked selected.
		if(ssSelected.isEquipment())
			drawPanelNode	= ssSelected.getParent();
		
		List<Subsystem> ssList = drawPanelNode.getChilds();
		
		for (Subsystem child : ssList)
			addSubsystem(child);
		
		if(ssSelected.isEquipment())
		{
			ExpandedMachineDisplay emdSelected = getExpandedMachineDisplay(ssSelected);
			emdSelected.setSelected(true);
		}
    }

    public void saveDisplayData()
    {
    	// Nothing has been loaded yet, so there is nothing to save.
    	if(drawPanelNode==null)
    		return;
    	
		List<Subsystem> subsystems = drawPanelNode.getChilds();
		for (Subsystem ss : subsystems) {
			ExpandedMachineDisplay emd = getExpandedMachineDisplay(ss);
			if (emd != null) { // deberia ser que no sea null
				// The display refreshes its data first; the resulting object is then stored on the
				// subsystem.
				emd.updateDisplayData();
				DisplayInterfaceData dd = emd.getData();
				ss.setDisplayData(dd);
			}
		}    	    	
    }
    
    public Map<Subsystem, ExpandedMachineDisplay> getSsToExpDisplay() {
        // Returns the live map, not a copy; it is cleared on each reload.
        return ssToExpDisplay;
    }

    /**
     * Builds one top-level display for a child of drawPanelNode; for a subsystem that is not an
     * equipment it nests one collapsed display per grandchild and lays them out.
     */
    private void addSubsystem(Subsystem ss) {

        ExpandedMachineDisplay expandedMachineDisp = factoryExpanded.create(this, ss ,model);

        if (!ss.isEquipment()) {
            List<Subsystem> childList = ss.getChilds();
            for (Subsystem child : childList) {
                CollapsedMachineDisplay cmd = factoryCollapsed.create(child, model);
                expandedMachineDisp.addDisplay(cmd);
            }
            expandedMachineDisp.configureLayout();
        }
        ssToExpDisplay.put(ss, expandedMachineDisp);
        DisplayInterfaceData dd = ss.getDisplayData(); // Guarda datos del diagrama
        // Every subsystem must already carry display data; a missing one fails at once, naming the
        // subsystem's name and nickname.
        if (dd == null) {
            throw new RuntimeException("dd nulo, existe un error de programador: "
                    + ss.getName() + " " + ss.getNickname());
        }
        // An unplaced display gets the next cascade position, and that position and the display's
        // current size are written into the data so the placement is kept.
        if (dd.isEmptyLocation()) {
            Point p = getEmptyLocation();
            expandedMachineDisp.setLocation(p);
            dd.setLocation(p);
            dd.setSize(expandedMachineDisp.getSize());
        } 
        // A zero width or height would leave nothing to see, so the size becomes 100 by 100 with a
        // white background.
        if (dd.getSize().getWidth() == 0 || dd.getSize().getHeight() == 0) {
        	dd.getSize().setSize( 100, 100 );
            dd.setBackgroundColor(Color.WHITE);
        } 
        // Applied after the fixes above, so the display is set up with the corrected location and
        // size.
        expandedMachineDisp.setData(dd);
        expandedMachineDisp.configureMachineTitle();
        this.add(expandedMachineDisp);
    }

    public Point getEmptyLocation() {
        // The counters are static on DisplayData, so positions keep advancing across reloads and
        // panels: each call moves 10 pixels right and down, from (30,30) to (40,40) for example.
        DisplayData.ACTUAL_X += 10;
        DisplayData.ACTUAL_Y += 10;
        return new Point(DisplayData.ACTUAL_X, DisplayData.ACTUAL_Y);
    }


    public List<Subsystem> getSubsystems() {
        return drawPanelNode.getChilds();
    }

    public ExpandedMachineDisplay getExpandedMachineDisplay(Subsystem ss) {
        return ssToExpDisplay.get(ss);
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Drawn after the background and before the children, so the band lies beneath the
        // displays.
        drawSelectionBox(g);
    }

    private void drawSelectionBox(Graphics g) {
        if (this.dragging) {
            Graphics2D g2 = (Graphics2D) g;
            // Dashes of 5 pixels on and 5 off; the previous color and stroke are restored
            // afterwards so later painting is unaffected.
            float dash[] = {5.0f};
            Color color = g2.getColor();
            Stroke stroke = g2.getStroke();
            g2.setColor(Color.gray);
            g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_SQUARE,
                    BasicStroke.JOIN_BEVEL, 1.0f, dash, 0.0f));
            g2.draw(getSelectionBox());
            g2.setColor(color);
            g2.setStroke(stroke);
        }
    }

    private Rectangle2D getSelectionBox() {
        // Sorts the two corners so width and height are never negative, whichever way the drag
        // goes: corners (50,80) and (20,30) give a rectangle at (20,30) that is 30 wide and 50
        // high.
        int upperX = Math.min(initDragPoint.x, dragPoint.x);
        int lowerX = Math.max(initDragPoint.x, dragPoint.x);
        int lefterY = Math.min(initDragPoint.y, dragPoint.y);
        int righterY = Math.max(initDragPoint.y, dragPoint.y);
        return new Rectangle(upperX, lefterY, lowerX - upperX, righterY - lefterY);
    }

    private void onDrag(Point p) {
        dragPoint = p;
        selectMultipleDisplay(getSelectionBox());
        // updateUI reinstalls the panel's look-and-feel delegate, which revalidates and repaints,
        // so the band and the selection changes show.
        this.updateUI();
    }

    private void selectMultipleDisplay(Rectangle2D selectedArea) {
        if( drawPanelNode == null)
            return;

        // Rebuilt from scratch on every drag event, so a display that leaves the band is
        // unselected again.
        selectedSubsystems.clear();
        List<Subsystem> subsystems = drawPanelNode.getChilds();
        for (Subsystem ss : subsystems) {
            ExpandedMachineDisplay emd = getExpandedMachineDisplay(ss);
            Rectangle2D displayBounds = emd.getBounds();
            // Partial overlap is enough; the band need not contain the whole display.
            if (selectedArea.intersects(displayBounds)) {
                emd.setSelected(true);
                emd.setMultipleSelection(true);
                selectedSubsystems.add(ss);
            } else {
                emd.setSelected(false);
                emd.setMultipleSelection(false);
            }
        }
    }

    private void startDrag(Point p) {
        dragging = true;
        initDragPoint = p;
        dragPoint = p;
        // The old value is null, so listeners are notified on every call.
        this.firePropertyChange(START_DRAG, null, p);
    }

    private void endDrag(Point p) {
        dragging = false;
        initDragPoint = null;
        dragPoint = null;
        this.firePropertyChange(END_DRAG, null, p);
        this.updateUI();
    }

    private void startMovingCanvas(MouseEvent evt) {
		// The cursor image comes from a zeroed 16 by 16 ARGB buffer, whose pixels are fully
		// transparent, so the pointer is hidden while the canvas moves.
		int[] pixels = new int[16 * 16];
		Image image = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(16, 16, pixels, 0, 16));
		Cursor transparentCursor =
				Toolkit.getDefaultToolkit().createCustomCursor(image, new Point(0, 0), "dummyCursor");		
		setCursor(transparentCursor);

		movingCanvasStartPoint=evt.getLocationOnScreen();
		movingCanvas = true;
	}

	private void endMovingCanvas() {
		// Brings back the normal pointer hidden by startMovingCanvas.
		setCursor(Cursor.getDefaultCursor());
		movingCanvas = false;
		updateUI();
	}

    /**
     * Returns the panel's origin with a size that just covers all child displays plus a 5-pixel
     * margin: children reaching x 300 and y 200 give 305 by 205, and no children give 5 by 5.
     */
    public Rectangle getPaintableBounds() {

        // determine dimension extents for the scrollpane panel
        Rectangle bounds = this.getBounds();
        Point location = bounds.getLocation();
        int height = 0;
        int width = 0;
        int n = this.getComponentCount();
        for (int i = 0; i < n; i++) {
            Rectangle cbounds = this.getComponent(i).getBounds();
            width = (width > cbounds.getMaxX() ? width : (int) cbounds.getMaxX());
            height = (height > cbounds.getMaxY() ? height : (int) cbounds.getMaxY());
        }
        bounds.setBounds((int)location.getX(), (int)location.getY(), width + 5, height + 5);
        return bounds;
    }

    public List<Subsystem> getSelectedDisplays() {
        // Returns the live list, not a copy, so callers see later selection changes.
        return selectedSubsystems;
    }

    public void clearSelectedDisplays() {
        selectedSubsystems.clear();
    }

    public void selectAllDisplays()
	{
        // Unlike the other select methods, a child without a display is still added to the
        // selection.
        selectedSubsystems.clear();
        List<Subsystem> subsystems = drawPanelNode.getChilds();
        for (Subsystem ss : subsystems) {
            ExpandedMachineDisplay emd = getExpandedMachineDisplay(ss);
			if(emd!=null)
			{
				emd.setSelected(true);
				emd.setMultipleSelection(true);
			}
            selectedSubsystems.add(ss);
        }
    }

    public void deselectAllDisplays() {
        // Emptied before the null check, so the selection is cleared even before any load.
        selectedSubsystems.clear();

		if( drawPanelNode == null)
			return;

        List<Subsystem> subsystems = drawPanelNode.getChilds();
        for (Subsystem ss : subsystems) {
            ExpandedMachineDisplay emd = getExpandedMachineDisplay(ss);
			if(emd!=null)
			{
				emd.setSelected(false);
				emd.setMultipleSelection(false);
			}
        }
    }

    public void selectSingleDisplay(Subsystem ss) {
        selectedSubsystems.clear();
        ExpandedMachineDisplay display = getExpandedMachineDisplay(ss);
        List<Subsystem> subsystems = drawPanelNode.getChilds();
        for (Subsystem ssInDisplay : subsystems) {
            ExpandedMachineDisplay emd = getExpandedMachineDisplay(ssInDisplay);
            // Every other display is unselected, so only the display of ss stays selected.
            if( display == emd) {
                emd.setSelected(true);
                emd.setMultipleSelection(false);
                selectedSubsystems.add(ssInDisplay);
            } else {
                emd.setSelected(false);
                emd.setMultipleSelection(false);
            }
        }
    }

    public void moveSelectedMachines(int deltax, int deltay) {
        // All target positions are checked first and applied only if no check fails, so the
        // selected group moves together or not at all.
        boolean canmove = true;
        for (Subsystem ss : selectedSubsystems) {
            ExpandedMachineDisplay emd = getExpandedMachineDisplay(ss);
            Point z = emd.getLocation();
            int moveX = (int) z.getX()+deltax;
            int moveY = (int) z.getY()+deltay;
            if (!canMove(moveX, moveY)) {
                canmove = false;
                break;
            } else {
                canmove = true;
            }
        }
        if (canmove) {
            for (Subsystem ss : selectedSubsystems) {
                ExpandedMachineDisplay emd = getExpandedMachineDisplay(ss);
                Point z = emd.getLocation();
                int moveX = (int) z.getX()+deltax;
                int moveY = (int) z.getY()+deltay;
                emd.setLocation(moveX, moveY);
            }
            firePropertyChangeMousePosition();
            // getMousePosition is null when the pointer is outside the panel; then the remembered
            // point is shifted by the same delta and a 10 by 10 area around it is scrolled into
            // view.
            Point pp = this.getMousePosition();
            if( pp != null ) {
                last = pp;
            } else if( last != null ){
                last.translate(deltax, deltay);
                Rectangle r = new Rectangle(last.x,last.y,10,10);
                this.scrollRectToVisible(r);
            }
        }
    }

    /**
     * Tests the given position against the panel bounds using the size of each selected display,
     * and returns false on the first one that does not fit.
     */
    private boolean canMove(int x, int y) {
        for (Subsystem ss : selectedSubsystems) {
            ExpandedMachineDisplay emd = getExpandedMachineDisplay(ss);
            if (!checkDrawPanelBounds(emd, x, y)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A display fits when it starts at or after 0 and its far edge does not pass the panel's width
     * or height: on a 10000-wide panel a 200-wide display fits at x 9800 but not at 9801.
     */
    private boolean checkDrawPanelBounds(Display display, int x, int y) {
        int maxChainX = this.getWidth();
        int maxChainY = this.getHeight();
        if (x < 0) {
            x = 0;
            return false;
        } else if (x + display.getWidth() > maxChainX) {
            return false;
        }
        if (y < 0) {
            y = 0;
            return false;
        } else if (y + display.getHeight() > maxChainY) {
            return false;
        }
        return true;
    }
    /**
     * Re-runs the layout of each selected display's nested content.
     */
    public void expandSelecedDisplay() {
        List<Subsystem> ssList = this.getSelectedDisplays();
        for (Subsystem ss : ssList) {
            ExpandedMachineDisplay emd = getExpandedMachineDisplay(ss);
            emd.configureLayout();
        }
    }

    public Subsystem getDrawPanelNode() {
        return drawPanelNode;
    }
    
    void updateDisplayForDraw()
    {
        // Repaints only the band's area instead of the whole canvas; it needs both drag corners to
        // be set.
        Rectangle2D selectionBox = this.getSelectionBox();
        this.repaint(selectionBox.getBounds());    	
    }
    
    // fire events -----------------------------------------------------------

    void firePropertyChangeMousePosition() {
        // getMousePosition is null when the pointer is outside the panel, and that null is sent as
        // the new value.
        this.firePropertyChange(MOUSE_POSITION, null, this.getMousePosition());
    }

    void firePropertyChangeSubsystemSelected(Subsystem ss) {
        this.firePropertyChange(SUBSYSTEM_SELECTED, null, ss);
    }

    public void addExpandedMachineDisplayListener(ExpandedMachineDisplayListener listener) {
        // Stored in the expanded-display factory's listener list.
        factoryExpanded.getListeners().add(listener);
    }


	/**
	 * Places every child in one row or one column with 20-pixel gaps: in a row, displays 100 and
	 * 150 wide go at x 20 and 140 with y fixed at 60; a column does the same along y with x fixed
	 * at 60.
	 */
	public void realocateMenuClick(boolean horizontal) {
		List<Subsystem> subsystems = drawPanelNode.getChilds();
		if (subsystems == null || subsystems.size() <= 0) {
			return;
		}

		if (horizontal)
		{
			int xSpacer = 20;
			int actualY = 60;
			int actualX = xSpacer;

			for (Subsystem ss : subsystems) {
				ExpandedMachineDisplay emd = getExpandedMachineDisplay(ss);
				Dimension size = emd.getSize();
				emd.setLocation(actualX, actualY);

				// Actualizar información
				DisplayInterfaceData dd = emd.getData();
				ss.setDisplayData(dd);

				actualX += size.width + xSpacer;
			}
		}
		else
		{
			int ySpacer = 20;
			int actualX = 60;
			int actualY = ySpacer;

			for (Subsystem ss : subsystems) {
				ExpandedMachineDisplay emd = getExpandedMachineDisplay(ss);
				Dimension size = emd.getSize();
				emd.setLocation(actualX, actualY);
				DisplayInterfaceData dd = emd.getData();
				ss.setDisplayData(dd);
				actualY += size.height + ySpacer;
			}
		}
	}


	public void updateMachineDisplayTitles(MachineDisplayTitle mdt) 
	{
		// Applies the same title setting to every selected display and reconfigures each title so
		// the change shows.
		for (Subsystem ss : selectedSubsystems) 
		{
			ExpandedMachineDisplay emd = getExpandedMachineDisplay(ss);
			DisplayInterfaceData dd = emd.getData();
			dd.setMachineDisplayTitle(mdt);
			emd.configureMachineTitle();			
		}	
	}
	
	public void updateDisplay()
	{
		// updateUI reinstalls the look-and-feel delegate, which revalidates and repaints the whole
		// panel.
		updateUI();		
	}
	
    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // initValues replaces this with a null layout right after.
        setLayout(new java.awt.BorderLayout());
    }

}
