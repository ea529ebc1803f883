package cl.sytenix.ishikawa.to;

import cl.sytenix.ishikawa.util.ConstantesCalculo;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Esta clase genera los strings que se van a agregar tanto a la rama de arriba como
 * a la de abajo.
 * Nota: esta clase recibe como parametro las coordenadas y genera rectangulos.
 */
public class StringLine2D {
  /**
   * Se define el string que se muestra en cada rama, los dos posibles largos, el primero solamente si el largo es corto.
   */
  private String labelCorto, labelCompleto;
  /**
   * Coordenada x, eje horizontal y eje vertical
   */
  private int x,y;
  /**
   * Clase de java, ideal para generar diagramas y flujos.
   */
  private Graphics2D graphics;
  /**
   * Rectangulo de java, sirve para probar las posiciones a los eventos del mouse.
   */
  private Rectangle rectangulo;
  /**
   * Objeto de java, aplicando a la linea base.
   */
  private Line2D.Double rama;
  /**
   * Lista con los objetos hijos de la causa base, requerida cuando se cargan desde el objeto persistente.
   */
  private List<StringLine2D> listadoCausas3; 
  
  /**
   * Constructor de la clase para parametrizar los datos iniciales.
   * @param labelCompleto Nombre completo  de la causa base.
   * @param x Coordenada del eje horizontal
   * @param y Coordenada del eje vertical
   * @param graphics Clase de java para diagrama
   * @param rama Objeto de java par la linea base.
   */
  public StringLine2D(String labelCompleto, int x, int y, Graphics2D graphics, Line2D.Double rama){
    // The graphics object is kept and has antialiasing switched on, so this changes rendering for
    // everything later drawn with it.
    this.labelCompleto = labelCompleto;
    this.x = x;
    this.y = y;
    this.graphics = graphics;
    this.graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    this.rama = rama;
    
    // The list must exist before the label and rectangle are built, and stays empty until filled
    // by the caller.
    setListadoCausas3(new ArrayList<StringLine2D>());
    // The short label must be computed before the rectangle, because the rectangle width is
    // measured from it.
    comprobarLabel();
    generarRectangulo();
  }
  /**
   * Revisa el largo del texto, si el largo es mas de veinticinco caracteres, toma los primeros veinticinco agregando puntos suspensivos al final.
   */
  private void comprobarLabel(){
    // Labels longer than MAX_LARGO_LABEL (25) are cut to 25 characters plus "..", e.g. a
    // 30-character label becomes 27 characters.
    if(labelCompleto.length()>ConstantesCalculo.MAX_LARGO_LABEL){
      labelCorto = labelCompleto.substring(0, ConstantesCalculo.MAX_LARGO_LABEL);
      labelCorto+="..";
    }else{
      labelCorto = labelCompleto;
    }
  }

  /**
   * Se genera el rectangulo con las coordenadas y tamaño del label.
   */
  private void generarRectangulo(){
    rectangulo = new Rectangle();
    // y is the text baseline, so the box starts one font height above it and spans the width of
    // the short label. The box is not recomputed when x, y or the labels change later through
    // setters.
    rectangulo.setBounds(x,y-graphics.getFontMetrics().getHeight(),graphics.getFontMetrics().stringWidth(labelCorto), graphics.getFontMetrics().getHeight());
  }
  
  

  /**
   * Se utilizan los objetos graphics2D junto a los parametros obtenidos para dibujar el texto y el objeto de java line2D.
   */
  public void dibujarComponentes(){
   
    // The short label is drawn, not the full one, to match the hit-test rectangle.
    graphics.drawString(labelCorto, x, y); 
    graphics.draw(getRama());
  }

  /**
   * @return the labelCorto
   */
  public String getLabelCorto() {
    return labelCorto;
  }

  /**
   * @param labelCorto the labelCorto to set
   */
  public void setLabelCorto(String labelCorto) {
    this.labelCorto = labelCorto;
  }

  /**
   * @return the labelCompleto
   */
  public String getLabelCompleto() {
    return labelCompleto;
  }

  /**
   * @param labelCompleto the labelCompleto to set
   */
  public void setLabelCompleto(String labelCompleto) {
    this.labelCompleto = labelCompleto;
  }
  /**
   * @return the x
   */
  public int getX() {
    return x;
  }
  /**
   * @param posX the x to set
   */
  public void setX(int posX) {
    this.x = posX;
  }
  /**
   * @return the y
   */
  public int getY() {
    return y;
  }
  /**
   * @param posY the y to set
   */
  public void setY(int posY) {
    this.y = posY;
  }
  /**
   * @return the rectangulo
   */
  public Rectangle getRectangulo() {
    return rectangulo;
  }
  /**
   * @param rectangulo the rectangulo to set
   */
  public void setRectangulo(Rectangle rectangulo) {
    this.rectangulo = rectangulo;
  }
  /**
   * @return the rama
   */
  public Line2D.Double getRama() {
    return rama;
  }
  /**
   * @param rama the rama to set
   */
  public void setRama(Line2D.Double rama) {
    this.rama = rama;
  }
  /**
   * @return the listadoCausas3
   */
  public List<StringLine2D> getListadoCausas3() {
    return listadoCausas3;
  }
  /**
   * @param listadoCausas3 the listadoCausas3 to set
   */
  public void setListadoCausas3(List<StringLine2D> listadoCausas3) {
    this.listadoCausas3 = listadoCausas3;
  }
  
}
