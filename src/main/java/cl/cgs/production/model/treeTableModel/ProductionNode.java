/*
 * Builds a year, month and day tree from a map of dates to production values, for display as a
 * tree or a table. Only a node made with the one-argument root constructor can build it:
 * fillTreeNodes sorts the map's dates and walks them in order. It opens a new year node or month
 * node whenever the year or month changes and adds one day leaf per date. With fullMonths set,
 * each finished month is padded with empty day leaves for its missing days, and its children are
 * resorted by day number through compareTo. Nodes keep a parent link, a level (0 root, 1 year, 2
 * month, 3 day), an expand flag and a selection flag.
 */
package cl.cgs.production.model.treeTableModel;

import cl.cgs.rmes.resources.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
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
public class ProductionNode implements ProductionNodeInterface, Comparable<ProductionNodeInterface>
{
    final transient static Logger logger = Logger.getLogger(ProductionNode.class.getName());
  
    /**
     * For a month node these are its day leaves, in numeric day order once padding has run.
     */
    private List<ProductionNode> children 	= new ArrayList<ProductionNode>();
    
    private ProductionNode parent;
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
     * -1 for the root, year and month nodes; the map value for day leaves built from dates; null
     * for padded days.
     */
    private Double production;
    /**
     * Only the root's map is read, and the other constructors leave this null.
     */
    private Map<Date,Double> realProduction;
    /**
     * Locale for the month names used as keys and parent keys.
     */
    private Locale userLocale = new Locale(Utilities.getString("es"),Utilities.getString("ES"));
    
        /**
         * Constructor para el nodo raíz.
         */
    public ProductionNode(Map<Date,Double> realP){
        this.level = 0;
        this.isRoot = true;
        this.isLastChild = false;
        this.parent	= null;
        this.isSelected = false;	
        this.realProduction = realP;
        this.production = new Double(-1);
    }
    
    public ProductionNode(String k, Double prod, int lvl, ProductionNode pn){
        this.key        = k; 
        this.level      = lvl;
        this.production = prod;
        this.isRoot     = false;
        // Both non-root constructors leave isRoot false, so fillTreeNodes on such a node only
        // logs.
        this.parent	= pn;
    }
    
    public ProductionNode(String k, Double prod, int lvl, String pk, ProductionNode pn)
    {
        this.key        = k;
        this.level      = lvl; 
        this.production = prod; 
        this.parentKey  = pk;
        this.parent = pn;
    }

    /**
     * Returns the map's dates in ascending order, which fillTreeNodes relies on so that each year
     * and each month appears as one continuous run.
     */
    private List<Date> sortHashtable()
    {
        List<Date> v = new ArrayList<Date>(realProduction.keySet());
        Collections.sort(v);
        return v;
    }
    
    /**
     * Adds a day leaf with null production for every day 1..N of calTemp's month that is not in
     * daysOfTheMonth, then sorts all children by numeric key. For example, a 30-day month holding
     * days 3 and 10 gets 28 new leaves and ends up ordered 1..30. With a null calTemp, nothing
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
                children.add(new ProductionNode(Integer.toString(i),null,3, calTemp.getDisplayName(Calendar.MONTH,Calendar.LONG, userLocale),this) );
            }
        }
        // compareTo sorts the keys as integers, which puts "3" before "10", the reverse of string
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
     * Rebuilds this root's children from its date map; on a non-root node it only logs.
     */
    public void fillTreeNodes(boolean fullMonths){
 
        List<Date> dates = sortHashtable();
        Calendar cal = Calendar.getInstance(); 
        Calendar calTemp = null; 

        if (isRoot)
        {
            // Clearing first lets repeated calls rebuild the tree instead of appending duplicate
            // years.
            this.children.clear();
            
            // Because currentYear starts at 0, the first date takes the new-year branch unless its
            // YEAR field is 0.
            int currentYear     = 0;
            int currentMonth    = 0;
            int currentDay      = 0;

            // Año actual.
            ProductionNode year = new ProductionNode( null);
            // Mes actual.
            ProductionNode month = new ProductionNode(null);
            ProductionNode day = new ProductionNode(null);
            
            // Days seen so far in the current month, so padding knows which days to skip; cleared
            // each time a month is closed with fullMonths set.
            ArrayList<Integer> daysOfTheMonth = new ArrayList<Integer>();
            
            Iterator it = dates.iterator();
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
                        // Two dates on the same calendar day each give a leaf, so both carry the
                        // same key.
                        month.children.add(new ProductionNode(Integer.toString(currentDay),realProduction.get(tempDate),3,cal.getDisplayName(Calendar.MONTH,Calendar.LONG, userLocale),month) );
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
                        month = new ProductionNode(cal.getDisplayName(Calendar.MONTH,Calendar.LONG, userLocale),-1d,2,Integer.toString(currentYear),year);
                        currentDay = cal.get(Calendar.DAY_OF_MONTH);
                        month.children.add(new ProductionNode(Integer.toString(currentDay), realProduction.get(tempDate),3,cal.getDisplayName(Calendar.MONTH,Calendar.LONG, userLocale),month));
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
                    year = new ProductionNode(Integer.toString(currentYear), -1d,1,"root", this);
                    currentMonth = cal.get(Calendar.MONTH);
                    month = new ProductionNode(cal.getDisplayName(Calendar.MONTH,Calendar.LONG, userLocale),-1d,2,Integer.toString(currentYear),year);
                    currentDay = cal.get(Calendar.DAY_OF_MONTH);
                    day = new ProductionNode(Integer.toString(currentDay),realProduction.get(tempDate),3,cal.getDisplayName(Calendar.MONTH,Calendar.LONG, userLocale),month);
                    month.children.add( day);
                    daysOfTheMonth.add(new Integer(currentDay));
                    year.children.add( month); 
                    this.children.add( year);
                    calTemp = Calendar.getInstance();
                    calTemp.setTime(cal.getTime());
                }
            }
            // Pads the last month, which no later date closes; with an empty map, calTemp is null
            // and nothing is added.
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

    public ProductionNode getDirectParent()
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

    public void setProduction(Double s)
    {
        this.production = s;
    }

    /**
     * Sets each new child's level to this level plus one; the children's parent links are left
     * unchanged.
     */
    public void setChildren(List<ProductionNode> c)
    {
	ProductionNode n;
	ListIterator it = c.listIterator();
	while(it.hasNext()){
	    n = (ProductionNode)it.next();
	    n.setLevel(this.level+1);
	    it.set(n);
	}
        this.children = c;
    }

    public List<ProductionNode> getChildren()
    {
	return this.children;
    }

    /**
     * @param lvl Nivel del padre requerido
     *
     * Si el nivel solicitado es 0, o es >= que el nivel de este nodo,
     * no hay ningun parent que cumpla esa condicion y se retorna null.
     */

    public ProductionNode getParent(int lvl)
    {
        if(lvl >= this.level)
            return null;
        if(lvl == 0)
            return null;

        ProductionNode parentAux = this.getDirectParent();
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
     * @return the production
     */
    public Double getProduction() {
        return production;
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
