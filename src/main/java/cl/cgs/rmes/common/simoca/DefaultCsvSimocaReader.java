package cl.cgs.rmes.common.simoca;

/**
 * Reader of simoca catalogues from csv files; the simoca RF reader logs under its name.
 */
public class DefaultCsvSimocaReader {
}
