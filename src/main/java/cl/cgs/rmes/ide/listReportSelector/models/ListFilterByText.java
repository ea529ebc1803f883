/*
 * Filter for a filtered list model that keeps an element when its toString text contains the
 * configured text, with case sensitivity chosen at construction.
 */
package cl.cgs.rmes.ide.listReportSelector.models;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ListModelFiltered;

import org.apache.log4j.Logger;

public class ListFilterByText implements ListModelFiltered.ListFilterI {
    private static final Logger log=Logger.getLogger(ListFilterByText.class);

        private final String text;
        private final boolean useCaseSensitive;


        public ListFilterByText(String text, boolean useCaseSensitive) {
            this.text = text;
            this.useCaseSensitive = useCaseSensitive;
        }

        @Override
        public boolean accept(Object element) {
            // A null element or null text is logged as a warning and rejected, so a filter built
            // with null text hides every element.
            if(element!=null){
                if(text != null){
                    String name=element.toString();
                    return Utilities.stringContainsText(name, text, useCaseSensitive);
                }else{
                    log.warn("text nulo");
                    return false;
                }
            }else{
                log.warn("Elemento nulo");
                return false;
            }

        }
}
