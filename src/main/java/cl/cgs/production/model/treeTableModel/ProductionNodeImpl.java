/*
 * Builds a year, month and day tree in which each day carries a pair of values, real production
 * and goal production, taken from two date maps. A root node, made by either constructor without a
 * parent, runs fillTreeNodes: it sorts the dates of the real map only and walks them in order. It
 * opens a new year or month node when the year or month changes and adds one day leaf per date,
 * reading both maps for that date. With fullMonths set, each finished month is padded with leaves
 * for its missing days and then sorted by day number through compareTo. Each node keeps a parent
 * link, a level (0 root, 1 year, 2 month, 3 day), an expand flag and a selection flag.
 */
package cl.cgs.production.model.treeTableModel;

import cl.cgs.rmes.resources.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Node para Production a Tabla ó Árbol. Este implementa ProductionNodeInterface.
 *  
 */
public class ProductionNodeImpl implements ProductionNodeInterface, Comparable<ProductionNodeInterface>
{
    final transient static Logger logger = Logger.getLogger(ProductionNodeImpl.class.getName());
  
    /**
     * For a month node these are its day leaves, in numeric day order once padding has run.
     */
    private List<ProductionNodeImpl> children 	= new ArrayList<ProductionNodeImpl>();
    
    private ProductionNodeImpl parent;
    /**
     * In a built tree, year nodes get "root", month nodes get their year number and day nodes get
     * their month's display name.
     */
    private String parentKey 	= "";
    private String key 		= "";
    /**
     * Starts true for every node; updateExpand flips it only on nodes that have children.
     */
    private boolean doMustExpand = true;
    private int level;
    private boolean isRoot;
    private boolean isLastChild;
    private boolean isSelected;
    /**
     * {-1, -1} for the root, year and month nodes; a fresh pair for each day leaf built from a
     * date; a null array, not a pair of nulls, for padded days.
     */
    private Double[] productionData;  // productionData[0]: Producción real. productionData[1]: Producción meta.
    /**
     * Only the root's maps are read. Its keys decide which days appear, so a date present only in
     * meta gets no leaf.
     */
    private Map<Date,Double> real;
    /**
     * Looked up only for dates taken from real; a date missing here gives a null goal in that
     * day's pair.
     */
    private Map<Date,Double> meta;
    /**
     * Locale for the month names used as keys and parent keys.
     */
    private Locale userLocale = new Locale(Utilities.getString("es"),Utilities.getString("ES"));
    
        /**
         * Constructor sin parámetros
         */
    public ProductionNodeImpl(){
        this.level = 0;
        this.isRoot = true;
        this.isLastChild = false;
        this.parent	= null;
        this.isSelected = false;	
        this.real = new HashMap<Date,Double>();
        this.meta = new HashMap<Date,Double>();
        this.productionData = new Double[] {-1.0,-1.0};
    }
    
        /**
         * Constructor para el nodo raíz.
         * @param realP producción real por fecha
         * @param metaP producción meta por fecha
         */
    public ProductionNodeImpl(Map<Date,Double> realP, Map<Date,Double> metaP){
        this.level = 0;
        this.isRoot = true;
        this.isLastChild = false;
        this.parent	= null;
        this.isSelected = false;	
        // The maps are stored as given, not copied, so later changes to them show up in the next
        // fillTreeNodes call.
        this.real = realP;
        this.meta = metaP;
        this.productionData = new Double[] {-1.0,-1.0};
    }
    
    public ProductionNodeImpl(String k, Double[] prod, int lvl, ProductionNodeImpl pn){
        this.key        = k; 
        this.level      = lvl;
        // The array is stored as given, so the caller and this node share it.
        this.productionData = prod;
        this.isRoot     = false;
        this.parent	= pn;
    }
    
    public ProductionNodeImpl(String k, Double[] prod, int lvl, String pk, ProductionNodeImpl pn)
    {
        this.key        = k;
        this.level      = lvl; 
        this.productionData = prod; 
        this.parentKey  = pk;
        this.parent = pn;
    }

    /**
     * Returns the dates of the real map in ascending order, which fillTreeNodes relies on so that
     * each year and each month appears as one continuous run.
     */
    private List<Date> sortHashtable()
    {
        List<Date> v = new ArrayList<Date>(real.keySet());
        Collections.sort(v);
        return v;
    }
    
    /**
     * Adds a leaf with a null data array for every day 1..N of calTemp's month not in
     * daysOfTheMonth, then sorts all children by numeric key. For example, a 31-day month holding
     * days 5 and 20 gets 29 new leaves and ends up ordered 1..31. With a null calTemp, nothing
     * changes.
     */
    public void fillRemainingDaysOfTheMonth(ArrayList daysOfTheMonth, Calendar calTemp){
        
        if (calTemp == null)
            return;
        // getActualMaximum gives the true length of calTemp's month, so February gets 28 or 29
        // days.
        int monthDays = calTemp.getActualMaximum(Calendar.DAY_OF_MONTH);       
       
        for (int i=1 ; i<=monthDays ; i++){
            if (!dayIsDefined(i, daysOfTheMonth)){
                children.add(new ProductionNodeImpl(Integer.toString(i),null,3, calTemp.getDisplayName(Calendar.MONTH,Calendar.LONG, userLocale),this) );
            }
        }
        // compareTo sorts the keys as integers, which puts "5" before "20", the reverse of string
        // order.
        Collections.sort(children);    
    }
    
    private boolean dayIsDefined(int day, ArrayList<Integer> daysOfTheMonth){
        
            for (Integer dayOfTheMonth : daysOfTheMonth){
                // Comparing an int with an Integer unboxes it, so values are compared, not
                // references.
                if (day == dayOfTheMonth)
                    return true;
            }
        return false;
    }
    

    /**
     * Rebuilds this root's children from its maps; on a non-root node it only logs.
     */
    public void fillTreeNodes(boolean fullMonths){
 
        List<Date> dates = sortHashtable();
        Calendar cal = Calendar.getInstance(); 
        Calendar calTemp = null; 
       

        if (isRoot)
        {
            // Clearing first lets repeated calls rebuild the tree instead of appending duplicate
            // years.
            children.clear();           
            // Because currentYear starts at 0, the first date takes the new-year branch unless its
            // YEAR field is 0.
            int currentYear     = 0;
            int currentMonth    = 0;
            int currentDay      = 0;

            // Año actual.
            ProductionNodeImpl year = new ProductionNodeImpl( );
            // Mes actual.
            ProductionNodeImpl month = new ProductionNodeImpl();
            ProductionNodeImpl day = new ProductionNodeImpl();
            
            // Days seen so far in the current month, so padding knows which days to skip; cleared
            // each time a month is closed with fullMonths set.
            ArrayList<Integer> daysOfTheMonth = new ArrayList<Integer>();
            
            Iterator it = dates.iterator();
            Double[] data;
            while (it.hasNext())
            {   
                Date tempDate = (Date) it.next();
                cal.setTime(tempDate);

                // Within the same year, a date in the same month adds a day leaf; a new month
                // closes the current one and opens a month under the current year node.
                if (currentYear == cal.get(Calendar.YEAR))
                {
                    if (currentMonth==cal.get(Calendar.MONTH)){
                        currentDay = cal.get(Calendar.DAY_OF_MONTH);
                        // Each leaf gets its own array, so changing one day's data does not affect
                        // another day.
                        data = new Double[] {real.get(tempDate),meta.get(tempDate)};
                        month.children.add(new ProductionNodeImpl(Integer.toString(currentDay), data,3,cal.getDisplayName(Calendar.MONTH,Calendar.LONG, userLocale),month) );
                        daysOfTheMonth.add(new Integer(currentDay));                            
                    }
                    else{
                        if (fullMonths){
                            // calTemp still holds a date from the month being closed, so padding
                            // uses that month's length.
                            month.fillRemainingDaysOfTheMonth(daysOfTheMonth ,calTemp);
                            daysOfTheMonth.clear();
                        }
                        currentMonth = cal.get(Calendar.MONTH);
                        month = new ProductionNodeImpl(cal.getDisplayName(Calendar.MONTH,Calendar.LONG, userLocale),new Double[] {-1d,-1d},2,Integer.toString(currentYear),year);
                        currentDay = cal.get(Calendar.DAY_OF_MONTH);
                        data = new Double[] {real.get(tempDate),meta.get(tempDate)};
                        month.children.add(new ProductionNodeImpl(Integer.toString(currentDay), data,3,cal.getDisplayName(Calendar.MONTH,Calendar.LONG, userLocale),month));
                        year.children.add(month);
                        daysOfTheMonth.add(new Integer(currentDay));
                        // Copies the new month's date for its own padding later.
                        calTemp = Calendar.getInstance();
                        calTemp.setTime(cal.getTime());
                    }
                }
                else
                {      
                    if (fullMonths){
                        // On the very first date, month is the placeholder and calTemp is null, so
                        // this padding returns without changes.
                        month.fillRemainingDaysOfTheMonth(daysOfTheMonth ,calTemp);
                        daysOfTheMonth.clear();
                    }
                    currentYear = cal.get(Calendar.YEAR);
                    // Year nodes hang from this root with level 1.
                    year = new ProductionNodeImpl(Integer.toString(currentYear), new Double[] {-1d,-1d},1,"root", this);
                    currentMonth = cal.get(Calendar.MONTH);
                    month = new ProductionNodeImpl(cal.getDisplayName(Calendar.MONTH,Calendar.LONG, userLocale),new Double[] {-1d,-1d},2,Integer.toString(currentYear),year);
                    currentDay = cal.get(Calendar.DAY_OF_MONTH);
                    data = new Double[] {real.get(tempDate),meta.get(tempDate)};
                    day = new ProductionNodeImpl(Integer.toString(currentDay),data,3,cal.getDisplayName(Calendar.MONTH,Calendar.LONG, userLocale),month);
                    month.children.add( day);
                    daysOfTheMonth.add(new Integer(currentDay));
                    year.children.add( month); 
                    this.children.add( year);
                    calTemp = Calendar.getInstance();
                    calTemp.setTime(cal.getTime());
                }
            }
            // Pads the last month, which no later date closes; with an empty real map, calTemp is
            // null and nothing is added.
            if (fullMonths){
                month.fillRemainingDaysOfTheMonth(daysOfTheMonth ,calTemp);
                daysOfTheMonth.clear();
            }
        }
        else
            logger.info("No es raiz");
    }

    public void setSelected(boolean b)
    {
	this.isSelected = b;
    }

    public boolean isSelected()
    {
	return this.isSelected;
    }

    public ProductionNodeImpl getDirectParent()
    {
	return this.parent;
    }

    public void setLastChild(boolean b)
    {
	this.isLastChild = b;
    }

    public boolean isLastChild()
    {
	return this.isLastChild;
    }

    public void setProductionData(Double[] s)
    {
        // Stores the caller's array as it is; index 0 is read as real and index 1 as goal.
        this.productionData = s;
    }

    /**
     * Sets each new child's level to this level plus one; the children's parent links are left
     * unchanged.
     */
    public void setChildren(List<ProductionNodeImpl> c)
    {
	ProductionNodeImpl n;
	ListIterator<ProductionNodeImpl> it = c.listIterator();
	while(it.hasNext()){
	    n = it.next();
	    n.setLevel(this.level+1);
	    it.set(n);
	}
        this.children = c;
    }

    public List<ProductionNodeImpl> getChildren()
    {
	return this.children;
    }

    /**
     * @param lvl Nivel del padre requerido
     *
     * Si el nivel solicitado es 0, o es >= que el nivel de este nodo,
     * no hay ningun parent que cumpla esa condicion y se retorna null.
     */

    public ProductionNodeImpl getParent(int lvl)
    {
        if(lvl >= this.level)
            return null;
        if(lvl == 0)
            return null;

        ProductionNodeImpl parentAux = this.getDirectParent();
        int i;
        for(i = this.level-1; i>lvl; i--)
            parentAux = parentAux.getDirectParent();

        return parentAux;
    }

    public String toString()
    {
        return key;
    }

    
    /**
     * Leaves never change their flag.
     */
    public void updateExpand(){
        if(!this.getChildren().isEmpty())
            this.doMustExpand = !this.doMustExpand;
    }
    
    public boolean doMustExpand(){
        return this.doMustExpand;
    }
    
    
    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * @return production data: production[0]=real / production[1]=meta
     */
    public Double[] getProductionData() {
        // Returns the stored array itself, which is null for padded day leaves.
        return productionData;
    }

    /**
     * @return the parentKey
     */
    public String getParentKey() {
        return parentKey;
    }
    /**
     * @return the level
     */
    public int getLevel() {
        return level;
    }

    /**
     * @param level the level to set
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * @return the is Root
     */
    public boolean isRoot() {
        return isRoot;
    }

    /**
     * Keys must be decimal integers, as day and year keys are; a month-name key makes new Integer
     * throw NumberFormatException.
     */
    public int compareTo(ProductionNodeInterface o) {
        return new Integer(this.key).compareTo(new Integer(o.getKey()));
    }

}
