/*
 * Lays out only the first child of a container, either filling the container or resizing the child
 * to set fractions of a reference size and offsetting it by half the leftover. The reference is
 * the container when its area is at least the child's current area, otherwise the child's own
 * current size. Preferred size comes from the minimum sizes of the container and that child. Other
 * children, and names passed to addLayoutComponent, are ignored.
 */
package cl.cgs.pos.ide.model.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

public class POSSingleLayout implements LayoutManager {
    private double xPer;
    private double yPer;

    public POSSingleLayout() {
        this.xPer=1.0;
        this.yPer=1.0;
    }
    
    /**
     * Fractions above 1.0 are capped at 1.0; smaller values, including zero or negative ones, are
     * kept as given.
     */
    public POSSingleLayout(double xPer,double yPer) {
        this.xPer=(xPer>1.0)?1.0:xPer;
        this.yPer=(yPer>1.0)?1.0:yPer;
    }
    
    
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component parent) {
    }

    /**
     * Minimum is always zero, regardless of children.
     */
    public Dimension minimumLayoutSize(Container parent) {
        return new Dimension(0,0);
    }
    

    public Dimension preferredLayoutSize(Container parent) {
        return getDefaultDimension(parent);
    }

    /**
     * @return el mayor entre el tamaño mínimo del contenedor y el del primer componente
     */
    private Dimension getDefaultDimension(Container parent) {
        Dimension ppd = parent.getMinimumSize();
        if (parent.getComponentCount() > 0) {
            Component component = parent.getComponent(0);
            if (component != null) {
                Dimension mpd = component.getMinimumSize();
                if (mpd != null) {
                    int w = Math.max((ppd != null) ? ppd.width : 0, (mpd != null) ? mpd.width : 0);
                    int h = Math.max((ppd != null) ? ppd.height : 0, (mpd != null) ? mpd.height : 0);
                    return new Dimension(w, h);
                }
            }
        }
        return new Dimension(0,0);

    }    

    public void layoutContainer(Container parent) {
        // Holds the AWT tree lock so the child list cannot change while the child is sized and
        // placed.
        synchronized (parent.getTreeLock()) {
            if (parent.getComponentCount() > 0) {                                
                Component c = parent.getComponent(0);
                Dimension ppd = parent.getSize();
                Dimension mpd = c.getSize();                
                int w=0;
                int h=0;
                int x=0;
                int y=0;
                // With both fractions at 1.0 the child simply fills the container from the origin.
                if(xPer==1.0 && yPer==1.0){                                        
                    c.setSize(parent.getSize());
                    c.setLocation(0,0);
                }else{                
                    // Example: a 200x100 container with fractions 0.5 and 0.5, when its area is
                    // not smaller than the child's, makes the child 100x50 at (50, 25), centered.
                    if(maxArea(ppd,mpd)){
                       w=(int)(ppd.getWidth()*xPer);
                       h=(int)(ppd.getHeight()*yPer);
                       x=(int)((ppd.width-w)/2.0d);
                       y=(int)((ppd.height-h)/2.0d);
                       c.setSize(w,h);
                       c.setLocation(x,y);
                    }else{
                       // Here the child's own size is the base: a 400x300 child with fractions 0.5
                       // becomes 200x150 at (100, 75), with offsets measured against its old size.
                       w=(int)(mpd.getWidth()*xPer);
                       h=(int)(mpd.getHeight()*yPer);                    
                       x=(int)((mpd.width-w)/2.0d);
                       y=(int)((mpd.height-h)/2.0d);
                       c.setSize(w,h);
                       c.setLocation(x,y);
                    }
                }
            }
        }
    }
    
  /**
   * True when d1's area is at least d2's; ties favour d1, which is the container in
   * layoutContainer.
   */
  private boolean maxArea(Dimension d1,Dimension d2){
      double area1=d1.getHeight()*d1.getWidth();
      double area2=d2.getHeight()*d2.getWidth();
      return area1>=area2;
  }  


    
    
}
