/*
 * Replacement for ConvenientBanner 2.0.x CBViewHolderCreator: makes a Holder for each page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
