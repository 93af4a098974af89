// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): what the user typed, and the city to prefer.
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
