package cl.cgs.rmes.calculators.jackknife;

/**
 * The values of the table shown beside a jack-knife chart.
 */
public class JackKnifeTableData {
}
