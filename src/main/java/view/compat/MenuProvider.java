package view.compat;

/** A source of menu items that MenuHostHelper keeps while its lifecycle allows. */
public interface MenuProvider {
}
