/*
 * Bar-label generator for category charts that takes each label from a separate list indexed by
 * category, not from the dataset value. It formats the value as a percentage or a plain number,
 * and returns an empty label for the columns listed to be hidden.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.List;

import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.data.category.CategoryDataset;

public class OeeCustomCategoryItemLabelGenerator extends StandardCategoryItemLabelGenerator {
    
    private final boolean percent;
    
    /**
     * Indexed by category, so it needs an entry for every category drawn, hidden columns included.
     */
    private final List<Double> inputList;
    
    private List<Integer> colsToFilter;
    
    /**
     * The constructor always replaces this value: with one decimal for the flavor it checks, and
     * with the user's setting otherwise.
     */
    private int decimals =   RmesNumberFormat.getUserDecimals();
    
    public OeeCustomCategoryItemLabelGenerator( List<Double> inputList ) {
        this(inputList,false,null);
    }
    
    public OeeCustomCategoryItemLabelGenerator( List<Double> inputList, boolean percent ) {
        this(inputList,percent,null);
    }
    
    public OeeCustomCategoryItemLabelGenerator( List<Double> inputList, boolean percent, List<Integer> colsToFilter ) {
        super();
        this.inputList = inputList;
        this.percent   = percent;
        this.colsToFilter = colsToFilter;
        
        decimals = MainConfig.getInstance().getActualFlavor() == Flavor.Antamina ? 1 : RmesNumberFormat.getUserDecimals();
    }
    
    public String generateLabel(CategoryDataset dataset, int series, int category) {
        // The series index is ignored, so all series on a category share one label. The value is
        // read before the filter check, so a hidden column still needs an entry in `inputList`.
        String labelValue = percent ? RmesNumberFormat.format2Per(decimals, inputList.get(category) ) : RmesNumberFormat.format2(decimals, inputList.get(category));
        if ( colsToFilter!=null && colsToFilter.contains(category) ) {
            return "";
        }
        return labelValue;
    }
}
