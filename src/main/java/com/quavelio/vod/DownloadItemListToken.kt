package com.quavelio.vod

import com.google.gson.reflect.TypeToken

// Gson type token for reading the saved list of download items.
class DownloadItemListToken : TypeToken<List<LiaDownloadItem>>()
