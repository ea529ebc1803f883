/*
 * Builds the bar labels for a JFreeChart category plot of mean-time series. Each row key is an
 * MTHPlotSerie and each column key a ComparableInterval. Value series read their KPI and its
 * paired count KPI from the context's period data, while goal and tendency series read the
 * context's precomputed plot value for the column.
 */
package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableInterval;

import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.data.category.CategoryDataset;

/**
 * This is a class extends StandardCategoryItemLabelGenerator implementing the Value
 * values in the columns.
 */
public class MTHBaseItemLabelGenerator extends StandardCategoryItemLabelGenerator {

    private MTHContext context;

    public MTHBaseItemLabelGenerator(MTHContext context) {
        this.context = context;
    }

    @Override
    //BARSERIE
    public String generateLabel(CategoryDataset dataset, int row, int column) {
        MTHPlotSerie serie = (MTHPlotSerie)dataset.getRowKey(row);
        Subsystem ss = serie.getSubsystem();
        if(serie.getType() == MTHPlotSerie.TYPE_VALUES) {
            MTHKpiManager kpimanager = context.getKpiManager();
            PluginIndicator kpi = serie.getKpi();
            // The paired KPI holds how many events stand behind the value, and its number picks
            // the bracket text below.
            PluginIndicator kpiCount = kpimanager.getCountKpi(kpi);

            ComparableInterval xpoint = (ComparableInterval)dataset.getColumnKey(column);
            IInterval intv = xpoint.getInterval();

            PluginCalculatorPeriodData data = context.getPluginCalculatorPeriodData();
            // Both numbers are cast to int, so fractions are dropped: 12.7 with a count of 3 gives
            // the label "12 [+1]".
            int value = (int)data.getValue(ss, kpi, intv);
            int count = (int)data.getValue(ss, kpiCount, intv);
            String cStr;
            // Any count other than 0 or 1 shows as "+1".
            if(count == 0) {
                cStr = "0";
            }
            else {
                if(count == 1) {
                    cStr = "1";
                }
                else {
                    cStr = "+1";
                }
            }
            return String.format("%s [%s]", value, cStr);
        }
        else if(serie.getType() == MTHPlotSerie.TYPE_GOAL) {
            int value = (int)context.getPlotValue(serie,column).doubleValue();
            return String.format("%s", value);
        }
        else if(serie.getType() == MTHPlotSerie.TYPE_TENDENCY) {
            int value = (int)context.getPlotValue(serie,column).doubleValue();
            return String.format("%s", value);
        }
        
        // Series of any other type get no label.
        return "";
    }


}
