/*
 * Two bean-name strings held as interface constants. They are compile-time constants, so they are
 * inlined into every class that uses them.
 */
package cl.cgs.engine.interfaces;

public interface CGSIBeansNamesImplentations {

    public static final String ICLUSTERREPORT_NAME = "ClusterReportLocalBean";
    public static final String IGENERIC_BEAN_VISITOR_NAME = "GenericBeanIndicatorsCreatorD4D";
    
}
