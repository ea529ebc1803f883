package cl.cgs.math.tools;

/**
 * The result of one step of a binary search: whether to stop, and which side to keep.
 */
public class BSData {
    
    public boolean stop;
    public boolean rs;

    public BSData(boolean stop, boolean rs) {
        this.stop = stop;
        this.rs = rs;
    }
    
    /**
     * If true, then the search stop
     * @return 
     */
    public boolean stop(){
        return stop;
    }
    
    /**
     * if true, then we continue seaching in the right of evaluated point
     * @return 
     */
    public boolean rightShrinking(){
        return rs;
    }
}
