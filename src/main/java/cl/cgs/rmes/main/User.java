package cl.cgs.rmes.main;

/**
 * The person working with the application in this session.
 */
public class User {
}
