/*
 * Holds process-wide static switches that choose which stop types (MP, MC, DO, DONP) are included
 * and whether stops are measured by count or by hours. getTitle reads these switches each time it
 * is called, so a title built after a setter call reflects the new setting.
 */
package cl.cgs.opm.budget.table.listtable.detenciones.config;

import cl.cgs.rmes.utilities.Keys;

public class BudgetDetencionesConfig{

    /**
     * All flags start true. When cantidad is true the title shows the count unit; when false it
     * shows the hours unit.
     */
    private static boolean cantidad   = true;
    private static boolean mpAllowed   = true;
    private static boolean mcAllowed   = true;
    private static boolean doAllowed   = true;
    private static boolean donpAllowed = true;
    
    public static boolean isCantidad(){
        return cantidad;
    }

    public static boolean isDoAllowed(){
        return doAllowed;
    }

    public static boolean isDonpAllowed(){
        return donpAllowed;
    }

    public static boolean isMcAllowed(){
        return mcAllowed;
    }
    
    public static boolean isMpAllowed(){
        return mpAllowed;
    }
    
    public static void setCantidad(boolean cantidad){
        BudgetDetencionesConfig.cantidad = cantidad;
    }
    
    public static void setDoAllowed(boolean doAllowed){
        BudgetDetencionesConfig.doAllowed = doAllowed;
    }
    
    public static void setDonpAllowed(boolean donpAllowed){
        BudgetDetencionesConfig.donpAllowed = donpAllowed;
    }
    
    public static void setMcAllowed(boolean mcAllowed){
        BudgetDetencionesConfig.mcAllowed = mcAllowed;
    }
    
    public static void setMpAllowed(boolean mpAllowed){
        BudgetDetencionesConfig.mpAllowed = mpAllowed;
    }
    
    /**
     * With only MP and DO allowed and cantidad false, types grows to " MP DO ", giving Detenciones
     * + " MP DO " + "(" + Horas + ")".
     */
    public static String getTitle(){
        String types = "";
        types = isMpAllowed()   ? (types+" "+Keys.MP)   : types;
        types = isMcAllowed()   ? (types+" "+Keys.MC)   : types;
        types = isDoAllowed()   ? (types+" "+Keys.DO)   : types;
        types = isDonpAllowed() ? (types+" "+Keys.DONP) : types;
        
        // The trailing space separates the type list from the unit. With no type allowed, the
        // result is just Detenciones, a space and the unit.
        types += " ";
        
        String unidad = isCantidad() ? ("("+Keys.Cantidad+")") : ("("+Keys.Horas+")");
        
        return (Keys.Detenciones+types+unidad);
    }
}
