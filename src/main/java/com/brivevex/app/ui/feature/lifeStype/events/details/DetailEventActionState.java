/*
 * Actions the detail view model posts for its activity to carry out: prompt login, open
 * registration, or show the success dialog.
 */
package com.brivevex.app.ui.feature.lifeStype.events.details;

abstract class DetailEventActionState {
  public DetailEventActionState() {}

  public static class RequestLoginAction extends DetailEventActionState {}

  public static class OpenRegisterAction extends DetailEventActionState {}

  public static class ShowDialogRegisterSuccess extends DetailEventActionState {}
}
