/*
 * Turns each KPI equation from a MetricSource into a LaTeX string. The terms of the numerator and
 * denominator sets are sorted into a fixed rank order, known failure-type suffixes are written as
 * subscripts, and the result is joined as "symbol = \frac{num}{den}" or as a plain sum. The
 * constructor builds the rank map and the subscript set once; format then uses formatFormula for
 * each term set.
 */
package cl.cgs.rmes.ide.main.settings;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceEquation;
import cl.cgs.rmes.utilities.TitleGetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
Encargada de formatear la metrica en LateX.
**/
public class SettingsMetricResumeEquationFormatter
{
    /**
     * Rank used for sorting terms: Kpi names first in declaration order, then TMC and #MC, then
     * T<name> and #<name> for each FailureType. With K KPIs, TMC gets rank K and #MC gets rank
     * K+1.
     */
    private Map<String, Integer> order = new HashMap<String, Integer>();
    /**
     * Suffixes that formatFormula writes as subscripts.
     */
    private Set<String> types = new HashSet<String>();

    public SettingsMetricResumeEquationFormatter()
    {
        int i = 0;

        // Indicadores agregados primero
        for(Kpi kpi : Kpi.values())
            order.put(kpi.name(), i++);

        // Sumatorias posibles
        order.put("TMC", i++);
        order.put("#MC", i++);
        types.add("MC");

        // El resto de las sumatorias
        for(FailureType ft : FailureType.values())
        {
            order.put("T" + ft.name(), i++); // Sumatoria de tiempo
            order.put("#" + ft.name(), i++); // Sumatoria de #Ocurrencia
            types.add(ft.name());
        }
    }

    public Map<Kpi, StringBuilder> format(MetricSource source)
    {
        Map<Kpi, StringBuilder> map = new HashMap<Kpi, StringBuilder>();
        for(Kpi kpi : Kpi.values())
        {
            MetricSourceEquation eq = source.getEquation(kpi);
            if(eq == null)
                continue;
            StringBuilder sbGlobal = new StringBuilder();

            Set<String> numSet = eq.getNumSet();
            Set<String> denSet = eq.getDenSet();
            boolean fraction = true;
            // A denominator made of the single term "+1" is treated as no denominator, so the
            // numerator is written alone without a fraction.
            if(denSet.size() == 1)
            {
                String val = denSet.iterator().next().trim();
                fraction = !val.equals("+1");
            }

            String symbol = TitleGetter.getSymbol(kpi.name());
            // When TitleGetter has no symbol for the KPI, the enum name is used instead.
            symbol = symbol.isEmpty() ? kpi.name() : symbol;
            String n = formatFormula(numSet);

            sbGlobal.append(symbol).append(" = ");

            if(fraction)
            {
                String d = formatFormula(denSet);
                sbGlobal.append("\\frac").append("{").append(n).append("}").append("{").append(d).
                        append("}");
            }
            else
                sbGlobal.append(n);

            // For example, the numerator set {"+0"} formats to "0 ", so that KPI is left out of
            // the returned map.
            if(!n.trim().equals("0"))
                map.put(kpi, sbGlobal);
        }
        return map;
    }

    private String formatFormula(Set<String> set)
    {
        List<String> list = new ArrayList<String>(set);
        Collections.sort(list, new Comparator<String>()
        {
            // Terms start with a sign, which is skipped for the lookup. Names that are not ranked
            // get rank 1000 and sort after every ranked name.
            public int compare(String o1, String o2)
            {
                // Se omite el signo (+ o -) inicial
                Integer i1 = order.get(o1.substring(1));
                Integer i2 = order.get(o2.substring(1));
                i1 = i1 != null ? i1 : 1000;
                i2 = i2 != null ? i2 : 1000;
                return i1 - i2;
            }
        });

        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < list.size(); i++)
        {
            String s = list.get(i);
            String ss = s.substring(2);
            // Everything after the first two characters is tested as a suffix: "-#MC" becomes
            // "-#_{MC}", while a term whose tail is not in types is kept unchanged.
            String sss = types.contains(ss) ? s.substring(0, 2) + "_{" + ss + "}" : s;

            if(i == 0)
                sb.append(sss.charAt(0) == '+' ? sss.substring(1) : sss).append(" ");
            else
                sb.append(sss).append(" ");
        }
        return sb.toString();
    }
}
