/*
 * Joins the ComponentPart and ViewBase contracts into one type, adding no members.
 */
package wmt.common.framework;

public interface CombinedComponent extends ComponentPart, ViewBase {
    
}
