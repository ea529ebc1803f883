package cl.sytenix.ishikawa.util;

import cl.cgs.rmes.utilities.Keys;

/**
 * Clase constantespara evitar el uso de número en la 
 * creación del códigoi durante el desarrollo.
 *
 */
public final class ConstantesCalculo {

    /**
    * Constantes sin instancia de clase.
    */
  private ConstantesCalculo() {
  }

  /**
   * constante 2.
   */
  public static final int CONSTANTE_2 = 2;
  /**
   * Constante 3.
   */
  public static final int CONSTANTE_3 = 3;
  /**
   * Constante 4.
   */
  public static final int CONSTANTE_4 = 4;
  /**
   * constante 5.
   */
  public static final int CONSTANTE_5 = 5;
  /**
   * constante 20.
   */
  public static final int CONSTANTE_20 = 20;
  /**
   * Grosor de líneas para el diagrama.
   */
  public static final float GROSOR_LINEAS = 4.f;

  /**
   * Margen para los labels con tramos de líneas.
   */
  public static final int MARGEN_LABEL = 10;

  /**
   * Máximo largo del string para los labels.
   */
  public static final int MAX_LARGO_LABEL = 25;

  /**
   * Separación entre ramas.
   */
  public static final int SEPARACION_RAMAS = 30;

  /**
   * Tamaño de la fuente en cabeceras.
   */
  public static final int TAMANO_FONT_CABECERA = 20;
  /**
   * Porcentaje cabecera de pantalla.
   */
  public static final double PORCENTAJE_CABECERA = 0.06;

  /**
   * Porcentaje tabla(cabeceras de tabla).
   */
  public static final double PORCENTAJE_TABLA = 0.3;

  /**
   * Tamaño de la cabecera con los botones.
   */
  public static final int TAMANO_CABECERA_BOTONES = 60; 
  /**
   * Tamañao de filas.
   */
  public static final int TAMANO_FILA_SCROLL = 23;
  
  /**
   * @porcentaje Ancho para la cabecera de la tabla
   */
  public static final double ANCHO_CABECERA_TABLA = 0.23;
  /**
   * @porcentaje Ancho para la cabecera de la tabla
   */
  public static final double ANCHO_CABECERA_TABLA2 = 0.22;
  /**
   * @porcentaje Ancho para la cabecera de la tabla
   */
  public static final double ANCHO_CABECERA_CHECK = 0.09;
  /**
   * @pixeles Alto de la cabecera de la tabla
   */
  public static final int ALTO_CABECERA_TABLA = 20;
  
  /**
   * @pixles Alto del panel de botones
   */
  public static final int ALTO_PANEL_BOTONES = 40;

  /**
   * @pixeles Ancho de los botones
   */
  public static final int ANCHO_BOTONES = 120;

  /**
   * @pixeles Alto de los botones
   */
  public static final int ALTO_BOTONES = 20;
  
  /**
   * @porcentaje Ancho 
   */
  public static final double ANCHO_SCROLL_DIAGRAMA = 0.98;
  
  /**
   * @porcentaje Alto 
   */
  public static final double ALTO_SCROLL_DIAGRAMA = 0.65;
  /**
   * @pixeles minimo para el ancho de la ventana
   */
   
  public static final int MIN_WIDTH = 800;
  /**
   * @pixeles minimo para el alto de la ventana
   */
  public static final int MIN_HEIGHT = 600;

  /**
   * Valor de la correción anchoWindow.
   */
  public static final double MARGEN_WIDHT = 0.0;

  /**
   * Valor de la correción altoWindow.
   */
  public static final double MARGEN_HEIGHT = 0.06;

  /**
   * Aumento de porcentaje.
   */
  public static final double PORCENTAJE_AUMENTO = 0.01;
  
  /**
   * Separación de ramas principales.
   */
  public static final double SEPARACION_RAMAS_PRINCIPALES = 0.15;
  /**
   * Diagional rama principal.
   */
  public static final int DIAGONAL_RAMA_PRINCIPAL = 50;
  /**
   * Porcentaje a quitar de la vertical por la separación.
   */
  public static final double PORCENTAJE_RAMA_PRINCIPAL = 0.9;
  
  /**
   * Intervalo de las ramas segundarias.
   */
  public static final double INTERVALO_RAMA_2 = 0.5;
  
  /**
   * Nombre ambito.
   */
  public static final String CAUSA_1 = Keys.Ambito;
  /**
   * Nombre causa directa.
   */
  public static final String CAUSA_2 = Keys.Causa_Directa;
  /**
   * Nombre causa raiz.
   */
  public static final String CAUSA_3 = Keys.Causa_Raiz;
  
  
  /**
   * Eliminar.
   */
  public static final String ELIMINAR = Keys.Eliminar;

}
