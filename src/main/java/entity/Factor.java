/*
 * Every factor turns itself into a Poly and prints itself.
 */
package entity;

import baseclass.Poly;

public interface Factor {
    Poly toPoly();

    @Override
    String toString();
}
