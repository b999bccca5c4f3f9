package jh

typealias ImageLoader = image.ImageLoader
