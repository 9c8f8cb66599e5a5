package com.ralmetec.evc115.Utils;

public class UrlUtils {
}
