/*
 * Contract for fetching a fixed set of persons' rows as an XML string.
 */
package web;

public interface StudprogStudenter {
    public String studprogStudenter();
}
