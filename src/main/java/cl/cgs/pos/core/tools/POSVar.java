/*
 * Names the two POS variables TBF and TTR; getType turns an exactly matching name back into its
 * constant and returns null for anything else.
 */
package cl.cgs.pos.core.tools;

public enum POSVar {
    TBF("TBF"),
    TTR("TTR");
    
    private String name;
    
    private POSVar(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    public static POSVar getType(String name) {
        if (name.compareTo(TBF.name())==0)
            return TBF;
        if (name.compareTo(TTR.name())==0)
            return TTR;
        
        return null;
    }
    
    public static void main(String[] args) {
        POSVar var = POSVar.TBF;
        System.out.println(var.name());
    }
}
