// Stand-in for the Baidu map SDK's PoiDetailSearchResult (com.baidu.mapapi.search.poi): a detail answer the app's listener accepts but never asks for.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
