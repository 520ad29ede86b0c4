/*
 * Joins Deployable, ViewComponent and Controller into one type, adding no members.
 */
package wmt.common.components;

import unnamed.Deployable;

import wmt.common.framework.Controller;

public interface ExtendedComponent extends Deployable, ViewComponent, Controller
{}
