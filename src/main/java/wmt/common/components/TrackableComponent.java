/*
 * A Controller under another name, adding no members.
 */
package wmt.common.components;

import wmt.common.framework.Controller;

public interface TrackableComponent extends Controller
{}
